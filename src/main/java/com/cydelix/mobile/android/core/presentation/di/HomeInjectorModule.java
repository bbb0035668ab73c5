/*
 * Declares an AndroidInjector subcomponent for HomeViewFragment, whose builder creates the
 * injector that fills that fragment's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;

import dagger.android.AndroidInjector;

public abstract class HomeInjectorModule {

    public interface Subcomponent extends AndroidInjector<HomeViewFragment> {
        abstract class Builder extends AndroidInjector.Builder<HomeViewFragment> {}
    }
}
