/*
 * Declares an AndroidInjector subcomponent for HomePageFragment, whose builder creates the
 * injector that fills that fragment's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.home.screen.HomePageFragment;

import dagger.android.AndroidInjector;

public abstract class HomeDrawerInjectorModule {

    public interface Subcomponent extends AndroidInjector<HomePageFragment> {
        abstract class Builder extends AndroidInjector.Builder<HomePageFragment> {}
    }
}
