/*
 * Declares an AndroidInjector subcomponent for AppShouldUpdateScreen, with a nested builder that
 * creates the injector filling that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.app_update.screen.AppShouldUpdateScreen;

import dagger.android.AndroidInjector;

public abstract class AppUpdateWarningInjectorModule {

    public interface Subcomponent extends AndroidInjector<AppShouldUpdateScreen> {
        abstract class Builder extends AndroidInjector.Builder<AppShouldUpdateScreen> {
        }
    }
}
