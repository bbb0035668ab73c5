package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.onboarding.screens.OnboardingScreen2;

import dagger.android.AndroidInjector;

public abstract  class OnboardingStepInjectorModule {

    /**
     * Members injector for OnboardingScreen2, created per screen instance.
     */
    public interface Subcomponent extends AndroidInjector<OnboardingScreen2> {
        abstract class Builder extends AndroidInjector.Builder<OnboardingScreen2> {}
    }
}
