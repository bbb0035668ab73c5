package com.cydelix.mobile.android.core.presentation.base.navigation;

import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher;
import com.cydelix.mobile.android.core.common.util.StringUtils;

/**
 * Dispatches an OpenStoreAction by opening the Play Store page for the action's application id
 * through the navigator.
 */
public class PlayStoreCommandImpl implements ActionDispatcher {

    private final Navigator navigator;

    PlayStoreCommandImpl(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void dispatch(OpenStoreAction action) {
        // A null or empty id throws before any navigation, so openPlayStore never receives an
        // empty package name from here.
        if (StringUtils.isNullOrEmpty(action.getApplicationId())) {
            throw new IllegalArgumentException("Cannot execute command to go to play store if application id is empty");
        }

        navigator.openPlayStore(action.getApplicationId());
    }
}
