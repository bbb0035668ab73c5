/*
 * Hands Dagger a fresh OnboardingViewPagerAdapterCreator for each request. The creator takes no
 * dependencies, so one shared factory instance serves every caller.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.adapters;

import dagger.internal.Factory;

public final class OnboardingFactory implements Factory {
    /**
     * The factory holds no state, so getInstance returns this one object instead of building new
     * factories.
     */
    private static final OnboardingFactory INSTANCE = new OnboardingFactory();

    @Override
    public Object get() {
        return create();
    }

    public OnboardingViewPagerAdapterCreator create() {
        return newInstance();
    }

    public static OnboardingViewPagerAdapterCreator newInstance() {
        return new OnboardingViewPagerAdapterCreator();
    }

    public static OnboardingFactory getInstance() {
        return INSTANCE;
    }
}
