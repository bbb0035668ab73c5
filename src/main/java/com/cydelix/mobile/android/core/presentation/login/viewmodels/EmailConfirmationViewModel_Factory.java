/*
 * Dagger factory that builds an EmailConfirmationViewModelImpl from three Providers, a
 * LocaleProvider, a HomePresenter and a UserService. create stores the providers in a new factory.
 * Each get() goes through createViewModel to newInstance, which asks every provider for its value
 * at that moment and passes the results to the package-private constructor. newInstance is static,
 * so it can also be called with providers directly.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;

public final class EmailConfirmationViewModel_Factory implements dagger.internal.Factory<EmailConfirmationViewModelImpl> {
    private final javax.inject.Provider<LocaleProvider> userApiProvider;

    private final javax.inject.Provider<HomePresenter> navigatorProvider;

    private final javax.inject.Provider<UserService> userRepositoryProvider;

    /**
     * Does no caching: every call builds a new view model.
     */
    @Override
    public EmailConfirmationViewModelImpl get() {
        return createViewModel();
    }

    public EmailConfirmationViewModel_Factory(
            javax.inject.Provider<LocaleProvider> userApiProvider,
            javax.inject.Provider<HomePresenter> navigatorProvider,
            javax.inject.Provider<UserService> userRepositoryProvider) {
        this.userApiProvider = userApiProvider;
        this.navigatorProvider = navigatorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public EmailConfirmationViewModelImpl createViewModel() {
        // Passes the stored providers in constructor order: locale, navigator, then user service.
        return newInstance(userApiProvider, navigatorProvider, userRepositoryProvider);
    }

    public static EmailConfirmationViewModelImpl newInstance(
            javax.inject.Provider<LocaleProvider> userApiProvider,
            javax.inject.Provider<HomePresenter> navigatorProvider,
            javax.inject.Provider<UserService> userRepositoryProvider) {
        // Provider.get() is called here at construction time, not when the factory is created.
        return new EmailConfirmationViewModelImpl(userApiProvider.get(), navigatorProvider.get(),
                userRepositoryProvider.get());
    }

    /**
     * Only stores the providers; no view model is built until get() is called.
     */
    public static EmailConfirmationViewModel_Factory create(
            javax.inject.Provider<LocaleProvider> userApiProvider,
            javax.inject.Provider<HomePresenter> navigatorProvider,
            javax.inject.Provider<UserService> userRepositoryProvider) {
        return new EmailConfirmationViewModel_Factory(userApiProvider, navigatorProvider,
                userRepositoryProvider);
    }
}
