/*
 * Declares an AndroidInjector subcomponent for SettingsScreen, whose builder creates the injector
 * that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.settings.screens.SettingsScreen;

import dagger.android.AndroidInjector;

public abstract class SettingsAdvancedInjectorModule {

    public interface Subcomponent extends AndroidInjector<SettingsScreen> {
        abstract class Builder extends AndroidInjector.Builder<SettingsScreen> {}
    }
}
