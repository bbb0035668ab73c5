/*
 * Declares an AndroidInjector subcomponent for LegalPageScreen; its nested builder creates the
 * injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.settings.screens.LegalPageScreen;

import dagger.android.AndroidInjector;

public abstract class SettingsPreferencesInjectorModule {

    public interface Subcomponent extends AndroidInjector<LegalPageScreen> {
        abstract class Builder extends AndroidInjector.Builder<LegalPageScreen> {}
    }
}
