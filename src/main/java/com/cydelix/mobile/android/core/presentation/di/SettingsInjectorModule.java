/*
 * Declares an AndroidInjector subcomponent for ImageLicensesScreen; its nested builder creates the
 * injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.settings.screens.ImageLicensesScreen;

import dagger.android.AndroidInjector;

public abstract class SettingsInjectorModule {

    public interface Subcomponent extends AndroidInjector<ImageLicensesScreen> {
        abstract class Builder extends AndroidInjector.Builder<ImageLicensesScreen> {}
    }
}
