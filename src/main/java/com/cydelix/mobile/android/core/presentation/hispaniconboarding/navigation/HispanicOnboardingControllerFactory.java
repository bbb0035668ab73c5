/*
 * Builds a DisplayHispanicOnboardingScreenCommandImpl from a Navigator taken from a Provider. get
 * and provideInstance both lead to the static provideController, and create is the static way to
 * wrap a Provider in this factory.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HispanicOnboardingControllerFactory implements Factory<DisplayHispanicOnboardingScreenCommandImpl> {
    private final Provider<Navigator> navigatorProvider;

    public HispanicOnboardingControllerFactory(Provider<Navigator> provider) {
        this.navigatorProvider = provider;
    }

    @Override 
    public DisplayHispanicOnboardingScreenCommandImpl get() {
        return provideInstance();
    }

    public DisplayHispanicOnboardingScreenCommandImpl provideInstance() {
        return provideController(this.navigatorProvider);
    }

    public static DisplayHispanicOnboardingScreenCommandImpl provideController(Provider<Navigator> navigatorProvider) {
        // The Navigator is fetched when the command is built, not when the factory is made, so
        // each call to get uses whatever the Provider returns at that moment.
        return new DisplayHispanicOnboardingScreenCommandImpl(navigatorProvider.get());
    }

    public static HispanicOnboardingControllerFactory create(Provider<Navigator> navigatorProvider) {
        return new HispanicOnboardingControllerFactory(navigatorProvider);
    }
}
