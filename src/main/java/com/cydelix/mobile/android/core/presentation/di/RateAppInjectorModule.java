/*
 * Declares an AndroidInjector subcomponent for RateAppScreen, whose builder creates the injector
 * that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.rateapp.screen.RateAppScreen;

import dagger.android.AndroidInjector;

public abstract class RateAppInjectorModule {

    public interface Subcomponent extends AndroidInjector<RateAppScreen> {
        abstract class Builder extends AndroidInjector.Builder<RateAppScreen> { }
    }

}
