/*
 * Declares an AndroidInjector subcomponent for MicSettingsScreen; its nested builder creates the
 * injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.settings.screens.MicSettingsScreen;

import dagger.android.AndroidInjector;

public abstract class SettingsNotificationsInjectorModule {

    public interface Subcomponent extends AndroidInjector<MicSettingsScreen> {
        abstract class Builder extends AndroidInjector.Builder<MicSettingsScreen> {}
    }
}
