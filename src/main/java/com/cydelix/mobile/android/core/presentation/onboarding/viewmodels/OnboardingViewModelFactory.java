/*
 * Builds an OnboardingViewModelImpl for Dagger from an Android Context, a LoginNavigator and a
 * FunnelNavigator. The factory keeps only providers. create and get pass them to createInstance,
 * which resolves all three and constructs a new view model on each call, in the order Context,
 * LoginNavigator, FunnelNavigator.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelNavigator;
import com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnboardingViewModelFactory implements Factory {
    /**
     * The Context comes through a provider, so the factory holds no Context itself until a view
     * model is built.
     */
    private final Provider<Context> contextProvider;

    private final Provider<LoginNavigator> loginProvider;

    private final Provider<FunnelNavigator> funnelProvider;

    @Override
    public Object get() {
        return create();
    }

    public OnboardingViewModelFactory(Provider<Context> contextProvider, Provider<LoginNavigator> loginProvider,
                                      Provider<FunnelNavigator> funnelProvider) {

        this.contextProvider = contextProvider;
        this.loginProvider = loginProvider;
        this.funnelProvider = funnelProvider;
    }

    public OnboardingViewModelImpl create() {
        return createInstance(contextProvider, loginProvider, funnelProvider);
    }

    public static OnboardingViewModelImpl createInstance(Provider<Context> contextProvider,
                                                         Provider<LoginNavigator> loginProvider, Provider<FunnelNavigator> funnelProvider) {

        // Each get runs at creation time, so a view model receives the instances that are current
        // when it is requested.
        return new OnboardingViewModelImpl(contextProvider.get(), loginProvider.get(), funnelProvider.get());
    }

    public static OnboardingViewModelFactory createFactory(Provider<Context> contextProvider,
                                                           Provider<LoginNavigator> loginProvider, Provider<FunnelNavigator> funnelProvider) {

        return new OnboardingViewModelFactory(contextProvider, loginProvider, funnelProvider);
    }
}
