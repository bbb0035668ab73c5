/*
 * Declares an AndroidInjector subcomponent for AppMustUpdateScreen whose builder creates the
 * injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.app_update.screen.AppMustUpdateScreen;

import dagger.android.AndroidInjector;

public abstract class AppUpdateDialogInjectorModule {

    public interface Subcomponent extends AndroidInjector<AppMustUpdateScreen> {
        abstract class Builder extends AndroidInjector.Builder<AppMustUpdateScreen> {}
    }
}
