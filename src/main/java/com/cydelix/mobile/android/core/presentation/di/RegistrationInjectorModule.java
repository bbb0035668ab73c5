/*
 * Declares an AndroidInjector subcomponent for RegistrationScreen; its nested builder creates the
 * injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.registration.screens.RegistrationScreen;

import dagger.android.AndroidInjector;

public abstract class RegistrationInjectorModule {

    public interface Subcomponent extends AndroidInjector<RegistrationScreen> {
        abstract class Builder extends AndroidInjector.Builder<RegistrationScreen> {
        }
    }
}
