/*
 * Declares an AndroidInjector subcomponent for AppDeprecatedScreen; its nested builder creates the
 * injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.app_update.screen.AppDeprecatedScreen;

import dagger.android.AndroidInjector;

public abstract class AppUpdateInjectorModule {

    public interface Subcomponent extends AndroidInjector<AppDeprecatedScreen> {
        abstract class Builder extends AndroidInjector.Builder<AppDeprecatedScreen> {}
    }
}
