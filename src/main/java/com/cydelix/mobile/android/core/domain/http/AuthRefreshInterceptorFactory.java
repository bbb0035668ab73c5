/*
 * Dagger factory that builds an AuthRefreshInterceptor from a delegate interceptor and a session
 * use case, both pulled from providers at build time.
 */
package com.cydelix.mobile.android.core.domain.http;

import com.cydelix.mobile.android.core.domain.usecases.SessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AuthRefreshInterceptorFactory implements Factory<AuthRefreshInterceptor> {
    private final Provider<Interceptor> interceptorProvider;
    private final Provider<SessionUseCase> sessionProvider;

    public AuthRefreshInterceptorFactory(
        Provider<Interceptor> interceptorProvider,
        Provider<SessionUseCase> sessionProvider) {
        this.interceptorProvider = interceptorProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public AuthRefreshInterceptor get() {
        // Each call builds a new interceptor and asks both providers again, so nothing is cached
        // here.
        return newInstance(interceptorProvider, sessionProvider);
    }

    /**
     * Can call the package-private interceptor constructor because it shares its package. The
     * argument order must match that constructor: delegate first, session second.
     */
    public static AuthRefreshInterceptor newInstance(Provider<Interceptor> interceptorProvider, Provider<SessionUseCase> sessionProvider) {
        return new AuthRefreshInterceptor(interceptorProvider.get(), sessionProvider.get());
    }

    public static AuthRefreshInterceptorFactory create(Provider<Interceptor> interceptorProvider, Provider<SessionUseCase> sessionProvider) {
        return new AuthRefreshInterceptorFactory(interceptorProvider, sessionProvider);
    }
}
