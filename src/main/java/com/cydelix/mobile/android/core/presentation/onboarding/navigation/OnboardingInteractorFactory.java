/*
 * Builds a DisplayOnboardingScreenCommandImpl around a Navigator for Dagger. get, create and
 * createInstance all end in one constructor call, so each request yields a new command holding
 * whatever Navigator the stored provider returns at that moment.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnboardingInteractorFactory implements Factory {
    private final Provider<Navigator> baseProvider;

    @Override
    public Object get() {
        return create();
    }

    public OnboardingInteractorFactory(Provider<Navigator> baseProvider) {
        this.baseProvider = baseProvider;
    }

    public DisplayOnboardingScreenCommandImpl create() {
        return createInstance(baseProvider);
    }

    public static DisplayOnboardingScreenCommandImpl createInstance(Provider<Navigator> baseProvider) {
        // The Navigator is fetched here rather than when the factory is built, so the provider's
        // scope decides whether commands share one.
        return new DisplayOnboardingScreenCommandImpl(baseProvider.get());
    }

    public static OnboardingInteractorFactory createFactory(Provider<Navigator> baseProvider) {
        return new OnboardingInteractorFactory(baseProvider);
    }
}
