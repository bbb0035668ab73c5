/*
 * Produces SessionUseCaseImpl objects from three providers: a locale provider, the auth service
 * and the session repository. get() goes through provideInstance() to the static newInstance(),
 * which calls each provider once and passes the values to the constructor in that order.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.SessionRepository;
import dagger.internal.Factory;

public final class SessionUseCaseImpl_Factory implements Factory<SessionUseCaseImpl> {
    /**
     * Provider of the LocaleProvider; its get() yields the object passed first to the
     * SessionUseCaseImpl constructor.
     */
    private final javax.inject.Provider<LocaleProvider> localeProviderProvider;
    private final javax.inject.Provider<AuthService> authServiceProvider;
    private final javax.inject.Provider<SessionRepository> sessionRepositoryProvider;

    @Override
    public SessionUseCaseImpl get() {
        return provideInstance();
    }

    /**
     * Only assigns the three final fields; no provider is called until the first get() on this
     * factory.
     */
    public SessionUseCaseImpl_Factory(javax.inject.Provider<LocaleProvider> localeProviderProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<SessionRepository> sessionRepositoryProvider) {
        this.localeProviderProvider = localeProviderProvider;
        this.authServiceProvider = authServiceProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    public SessionUseCaseImpl provideInstance() {
        return newInstance(localeProviderProvider, authServiceProvider, sessionRepositoryProvider);
    }

    public static SessionUseCaseImpl newInstance(javax.inject.Provider<LocaleProvider> localeProviderProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<SessionRepository> sessionRepositoryProvider) {
        // A null returned by any provider is passed to the constructor unchanged; this method adds
        // no check of its own.
        return new SessionUseCaseImpl(localeProviderProvider.get(), authServiceProvider.get(), sessionRepositoryProvider.get());
    }

    public static SessionUseCaseImpl_Factory create(javax.inject.Provider<LocaleProvider> localeProviderProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<SessionRepository> sessionRepositoryProvider) {
        return new SessionUseCaseImpl_Factory(localeProviderProvider, authServiceProvider, sessionRepositoryProvider);
    }
}
