package com.cydelix.mobile.android.core.common.navigation.actions;

/**
 * Carries out actions that lead out of the app, such as opening a store listing.
 */
public interface ActionDispatcher {

    void dispatch(OpenStoreAction action);

    /**
     * Opens the store listing of the app with the given application id.
     */
    class OpenStoreAction {

        /**
         * Set once in the constructor and never changed, so an action can be passed around and
         * reused.
         */
        private final String applicationId;

        public OpenStoreAction(String applicationId) {
            this.applicationId = applicationId;
        }

        public String getApplicationId() {
            return applicationId;
        }
    }
}
