/*
 * Declares an AndroidInjector subcomponent for HispanicOnboardingFinalPageScreen; its nested
 * builder creates the injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens.HispanicOnboardingFinalPageScreen;

import dagger.android.AndroidInjector;

public abstract  class HispanicOnboardingInjectorModule {

    public interface Subcomponent extends AndroidInjector<HispanicOnboardingFinalPageScreen> {
        abstract class Builder extends AndroidInjector.Builder<HispanicOnboardingFinalPageScreen> {}
    }
}
