/*
 * Declares an AndroidInjector subcomponent for SplashScreen, whose builder creates the injector
 * that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.splashscreen.screens.SplashScreen;

import dagger.android.AndroidInjector;

public abstract class SplashScreenInjectorModule {

    public interface Subcomponent extends AndroidInjector<SplashScreen> {
        abstract class Builder extends AndroidInjector.Builder<SplashScreen> {}
    }
}
