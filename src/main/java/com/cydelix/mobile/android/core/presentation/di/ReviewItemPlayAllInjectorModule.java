/*
 * Declares an AndroidInjector subcomponent for ReviewItemPlayAllService; its nested builder
 * creates the injector that fills that service's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.playall.ReviewItemPlayAllService;

import dagger.android.AndroidInjector;

public abstract class ReviewItemPlayAllInjectorModule {

    public interface Subcomponent extends AndroidInjector<ReviewItemPlayAllService> {
        abstract class Builder extends AndroidInjector.Builder<ReviewItemPlayAllService> { }
    }
}
