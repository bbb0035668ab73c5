/*
 * Builds a DisplayAutomaticDownloadExplanationScreenCommandImpl around a Navigator for Dagger.
 * Every path through get, create and createInstance ends in one constructor call, so each request
 * gives a new command with the Navigator the stored provider returns at that time.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnboardingPresenterFactory implements Factory {
    private final Provider<Navigator> baseProvider;

    @Override
    public Object get() {
        return create();
    }

    public OnboardingPresenterFactory(Provider<Navigator> baseProvider) {
        this.baseProvider = baseProvider;
    }

    public DisplayAutomaticDownloadExplanationScreenCommandImpl create() {
        return createInstance(baseProvider);
    }

    public static DisplayAutomaticDownloadExplanationScreenCommandImpl createInstance(Provider<Navigator> baseProvider) {
        // Calling get here defers the Navigator lookup until a command is actually requested,
        // rather than when the factory is made.
        return new DisplayAutomaticDownloadExplanationScreenCommandImpl(baseProvider.get());
    }

    public static OnboardingPresenterFactory createFactory(Provider<Navigator> baseProvider) {
        return new OnboardingPresenterFactory(baseProvider);
    }
}
