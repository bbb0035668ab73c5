/*
 * Supplies the home view model as a BaseViewModel: a HomeViewModelImpl is taken from its Provider,
 * widened by HomeBindings.asBaseViewModel and checked for null; get, provideInstance and
 * provideViewModel all reach provideViewModelFor.
 */
package com.cydelix.mobile.android.core.presentation.home.di;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.home.HomeViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeBaseViewModelFactory implements Factory<BaseViewModel> {
    private final Provider<HomeViewModelImpl> viewModelProvider;

    public HomeBaseViewModelFactory(Provider<HomeViewModelImpl> provider) {
        this.viewModelProvider = provider;
    }

    @Override 
    public BaseViewModel get() {
        return provideInstance();
    }

    public BaseViewModel provideInstance() {
        return provideViewModel(this.viewModelProvider);
    }

    public static BaseViewModel provideViewModel(Provider<HomeViewModelImpl> viewModelProvider) {
        // The Provider is queried again on every call.
        return provideViewModelFor(viewModelProvider.get());
    }

    public static HomeBaseViewModelFactory create(Provider<HomeViewModelImpl> viewModelProvider) {
        return new HomeBaseViewModelFactory(viewModelProvider);
    }

    public static BaseViewModel provideViewModelFor(HomeViewModelImpl viewModel) {
        // asBaseViewModel returns its argument unchanged, so the null check fails only for a null
        // view model, throwing NullPointerException with this message.
        return Preconditions.checkNotNull(HomeBindings.asBaseViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
