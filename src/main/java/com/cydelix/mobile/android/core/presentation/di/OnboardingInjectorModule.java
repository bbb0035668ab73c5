/*
 * Declares an AndroidInjector subcomponent for OnboardingScreen, whose builder creates the
 * injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.onboarding.screens.OnboardingScreen;

import dagger.android.AndroidInjector;

public abstract class OnboardingInjectorModule {

    public interface Subcomponent extends AndroidInjector<OnboardingScreen> {
        abstract class Builder extends AndroidInjector.Builder<OnboardingScreen> {}
    }
}
