/*
 * Alternative must-update UI model that takes its update-required flag from an injected
 * BackCommand rather than computing it. On click it opens the app's store listing by dispatching
 * an OpenStoreAction built from the context's package name.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel;

import android.content.Context;
import android.view.View;

import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher;
import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher.OpenStoreAction;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;

public class AppMustUpdateViewModelVariant implements AppMustUpdateUiModel {

    private final ActionDispatcher updater;
    private final BackCommand updateFlagSource;
    private final Context context;
    /**
     * Only one listener exists per instance, and every click on it goes through openStore.
     */
    private final View.OnClickListener updateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            openStore();
        }
    };

    AppMustUpdateViewModelVariant(final ActionDispatcher updater,
                                  final BackCommand updateFlagSource,
                                  final Context context) {
        this.updater = updater;
        this.updateFlagSource = updateFlagSource;
        this.context = context;
    }

    @Override
    public boolean isUpdateRequired() {
        // Calls the BackCommand's get on every query; this class caches nothing.
        return updateFlagSource.get();
    }

    @Override
    public View.OnClickListener getUpdateClickListener() {
        return updateClickListener;
    }

    private void openStore() {
        final OpenStoreAction openStoreAction = new OpenStoreAction(context.getPackageName());
        updater.dispatch(openStoreAction);
    }
}
