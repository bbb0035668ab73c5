/*
 * Dagger module that registers a subcomponent for injecting MainActivity, so a component including
 * this module can build that injector.
 */
package com.cydelix.mobile.android.core.presentation.base.di;

import com.cydelix.mobile.android.core.presentation.MainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module to add MainActivity to the injection hierarchy.
 */
@Module(subcomponents = MainActivityModule.MainActivitySubcomponent.class)
public abstract class MainActivityModule {

    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        /**
         * Inherits AndroidInjector.Builder, which takes the MainActivity instance and builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {

        }
    }
}
