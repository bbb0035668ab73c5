/*
 * Backs the rate-app screen. On resume it records the button as shown and notifies the navigation
 * events. A rate click records the selection and dispatches an action that opens the store URL.
 * The toolbar home item is routed to the back command. Both tracking calls use the same localized
 * button label.
 */
package com.cydelix.mobile.android.core.presentation.rateapp.viewmodels;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.view.MenuItem;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.rateapp.tracking.RateAppTracker;
import com.cydelix.mobile.android.da.R;

public class RateAppViewModelImpl implements RateAppViewModel {

    private final BackCommand backNavigationHandler;

    private final ActionDispatcher actionDispatcher;
    private final String storeUrl;
    private final RateAppTracker analyticsTracker;
    private final NavigationEvents sessionManager;
    private final Context context;

    /**
     * Package-private, so instances come from the factory in this package; every dependency is
     * stored as given.
     */
    RateAppViewModelImpl(
            Context context,
            BackCommand backNavigationHandler,
            ActionDispatcher actionDispatcher,
            String storeUrl,
            RateAppTracker analyticsTracker,
            NavigationEvents sessionManager
    ) {
        this.context = context;
        this.backNavigationHandler = backNavigationHandler;
        this.actionDispatcher = actionDispatcher;
        this.storeUrl = storeUrl;
        this.analyticsTracker = analyticsTracker;
        this.sessionManager = sessionManager;
    }

    /**
     * Runs on each ON_RESUME of a lifecycle this object observes, so the shown event repeats
     * whenever the screen returns to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onScreenResumed() {
        analyticsTracker.trackItemShown(context.getString(R.string.rate_app_screen_button_label));
        sessionManager.notifyResumed();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // The && short-circuits: the back command is only invoked for the home item, and any other
        // item yields false without touching it.
        return menuItem.getItemId() == android.R.id.home
                && backNavigationHandler.get();
    }

    @Override
    public void onRateButtonClicked() {
        // Tracking comes before the dispatch, so the selection is already recorded if the dispatch
        // throws.
        analyticsTracker.trackItemSelected(context.getString(R.string.rate_app_screen_button_label));
        ActionDispatcher.OpenStoreAction openStoreAction = new ActionDispatcher.OpenStoreAction(storeUrl);
        actionDispatcher.dispatch(openStoreAction);
    }
}
