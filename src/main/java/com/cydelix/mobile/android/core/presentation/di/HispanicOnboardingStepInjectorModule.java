/*
 * Declares an AndroidInjector subcomponent for HispanicOnboardingScreen; its nested builder
 * creates the injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens.HispanicOnboardingScreen;

import dagger.android.AndroidInjector;

public abstract  class HispanicOnboardingStepInjectorModule {

    public interface Subcomponent extends AndroidInjector<HispanicOnboardingScreen> {
        abstract class Builder extends AndroidInjector.Builder<HispanicOnboardingScreen> {}
    }
}
