/*
 * Builds the main onboarding view model from four Providers: resources, registration navigation, a
 * HomePresenter and purchase navigation. get calls provideInstance, which hands the stored
 * Providers to the static provideViewModel; that method resolves each one and passes the results
 * to the constructor in the same fixed order. create wraps the four Providers without resolving
 * any of them.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels;

import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator;
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator;
import com.cydelix.mobile.android.core.presentation.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HispanicOnboardingViewModelFactory implements Factory<HispanicOnboardingViewModelImpl> {
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<RegistrationNavigator> registrationNavigatorProvider;
    /**
     * Holds a HomePresenter Provider despite the router name; its value fills the third
     * constructor slot.
     */
    private final Provider<HomePresenter> homeRouterProvider;
    private final Provider<PurchaseNavigator> purchaseNavigatorProvider;

    /**
     * provider through provider4 map in order to resources, registration navigation, the home
     * presenter and purchase navigation.
     */
    public HispanicOnboardingViewModelFactory(Provider<ResourceProvider> provider, Provider<RegistrationNavigator> provider2, Provider<HomePresenter> provider3, Provider<PurchaseNavigator> provider4) {
        this.resourceProvider = provider;
        this.registrationNavigatorProvider = provider2;
        this.homeRouterProvider = provider3;
        this.purchaseNavigatorProvider = provider4;
    }

    @Override 
    public HispanicOnboardingViewModelImpl get() {
        return provideInstance();
    }

    public HispanicOnboardingViewModelImpl provideInstance() {
        return provideViewModel(this.resourceProvider, this.registrationNavigatorProvider, this.homeRouterProvider, this.purchaseNavigatorProvider);
    }

    public static HispanicOnboardingViewModelImpl provideViewModel(Provider<ResourceProvider> resourceProvider, Provider<RegistrationNavigator> registrationNavigatorProvider, Provider<HomePresenter> homeRouterProvider, Provider<PurchaseNavigator> purchaseNavigatorProvider) {
        // Java evaluates arguments left to right, so the resource Provider is asked first and the
        // purchase Provider last on every build.
        return new HispanicOnboardingViewModelImpl(resourceProvider.get(), registrationNavigatorProvider.get(), homeRouterProvider.get(), purchaseNavigatorProvider.get());
    }

    public static HispanicOnboardingViewModelFactory create(Provider<ResourceProvider> resourceProvider, Provider<RegistrationNavigator> registrationNavigatorProvider, Provider<HomePresenter> homeRouterProvider, Provider<PurchaseNavigator> purchaseNavigatorProvider) {
        return new HispanicOnboardingViewModelFactory(resourceProvider, registrationNavigatorProvider, homeRouterProvider, purchaseNavigatorProvider);
    }
}
