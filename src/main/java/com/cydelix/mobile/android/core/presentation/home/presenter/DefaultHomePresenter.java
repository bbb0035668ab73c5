/*
 * Presenter whose run hands a freshly built HomeViewFragment to the navigator through
 * resetAndShow.
 */
package com.cydelix.mobile.android.core.presentation.home.presenter;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;

public class DefaultHomePresenter implements HomePresenter {

    private final Navigator navigator;

    /**
     * Package-private, so instances come from the factory beside it.
     */
    DefaultHomePresenter(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        navigator.resetAndShow(HomeViewFragment.newInstance());
    }
}
