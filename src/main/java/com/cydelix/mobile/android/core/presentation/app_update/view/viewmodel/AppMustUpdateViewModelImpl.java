/*
 * Must-update view model whose update click opens the app's own store listing. The single listener
 * built at construction calls openStore, which wraps the context's package name in an
 * OpenStoreAction and hands it to the injected ActionDispatcher.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel;

import android.content.Context;
import android.view.View;

import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher;
import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher.OpenStoreAction;
import com.cydelix.mobile.android.core.presentation.base.navigation.ExitCommand;

public class AppMustUpdateViewModelImpl implements AppMustUpdateViewModel {

    private final ActionDispatcher updater;
    private final ExitCommand navigator;
    private final Context context;
    /**
     * Created once per instance, so getUpdateClickListener returns the same listener object on
     * every call.
     */
    private final View.OnClickListener updateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            openStore();
        }
    };

    AppMustUpdateViewModelImpl(final ActionDispatcher updater,
                               final ExitCommand navigator,
                               final Context context) {
        this.updater = updater;
        this.navigator = navigator;
        this.context = context;
    }

    @Override
    public boolean isUpdateRequired() {
        navigator.run();
        return true;
    }

    @Override
    public View.OnClickListener getUpdateClickListener() {
        return updateClickListener;
    }

    private void openStore() {
        // The package name is read from the injected context at click time, so the action targets
        // whatever package that context belongs to.
        final OpenStoreAction openStoreAction = new OpenStoreAction(context.getPackageName());
        updater.dispatch(openStoreAction);
    }
}
