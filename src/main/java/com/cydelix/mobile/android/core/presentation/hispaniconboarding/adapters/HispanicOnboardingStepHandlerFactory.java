/*
 * Supplies a new HispanicOnboardingViewPagerAdapterCreator each time it is asked, through one
 * shared factory instance; get calls provideInstance, which calls the static provideStepHandler,
 * so all three paths build a fresh object and the factory holds no state.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.adapters;

import dagger.internal.Factory;

public final class HispanicOnboardingStepHandlerFactory implements Factory<HispanicOnboardingViewPagerAdapterCreator> {
    private static final HispanicOnboardingStepHandlerFactory INSTANCE = new HispanicOnboardingStepHandlerFactory();

    @Override
    public HispanicOnboardingViewPagerAdapterCreator get() {
        return provideInstance();
    }

    public HispanicOnboardingViewPagerAdapterCreator provideInstance() {
        return provideStepHandler();
    }

    public static HispanicOnboardingViewPagerAdapterCreator provideStepHandler() {
        return new HispanicOnboardingViewPagerAdapterCreator();
    }

    public static HispanicOnboardingStepHandlerFactory getInstance() {
        return INSTANCE;
    }
}
