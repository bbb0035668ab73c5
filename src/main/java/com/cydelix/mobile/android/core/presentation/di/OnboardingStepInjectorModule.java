/*
 * Declares an AndroidInjector subcomponent for AutomaticDownloadExplanationScreen; its nested
 * builder creates the injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.onboarding.screens.AutomaticDownloadExplanationScreen;

import dagger.android.AndroidInjector;

public abstract  class OnboardingStepInjectorModule {

    public interface Subcomponent extends AndroidInjector<AutomaticDownloadExplanationScreen> {
        abstract class Builder extends AndroidInjector.Builder<AutomaticDownloadExplanationScreen> {}
    }
}
