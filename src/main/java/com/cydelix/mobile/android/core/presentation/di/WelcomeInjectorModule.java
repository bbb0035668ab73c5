/*
 * Declares an AndroidInjector subcomponent for WelcomeScreen, whose builder creates the injector
 * that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.welcome.screen.WelcomeScreen;

import dagger.android.AndroidInjector;

public abstract class WelcomeInjectorModule {

    public interface Subcomponent extends AndroidInjector<WelcomeScreen> {
        abstract class Builder extends AndroidInjector.Builder<WelcomeScreen> {}
    }
}
