/*
 * Asks the navigator to go back only when more than one back stack entry exists. Otherwise it
 * returns false, so the caller can apply its own back handling.
 */
package com.cydelix.mobile.android.core.presentation.base.navigation;

public class BackCommandImpl implements BackCommand {

    private final Navigator navigator;

    BackCommandImpl(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public Boolean get() {
        return tryPopBack();
    }

    private Boolean tryPopBack() {
        // With zero or one entry nothing happens; for example, a count of 1 gives false.
        if (navigator.getBackStackCount() <= 1) {
            return false;
        } else {
            // Default back behavior
            navigator.goBack();
            // The result of goBack is ignored, and true is returned even if a BackPressHandler
            // intercepted the back press.
            return true;
        }

    }

}
