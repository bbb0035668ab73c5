/*
 * Builds SessionTokens for dependency injection. get and resolve read the session repository from
 * the provider and wrap it in a new SessionTokens on every call. The static resolveFrom sits in
 * the same package because the SessionTokens constructor is package-private.
 */
package com.cydelix.mobile.android.core.domain.session;

import com.cydelix.mobile.android.core.domain.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTokensFactory implements Factory {

    private final Provider<SessionRepository> provider;

    public SessionTokensFactory(Provider<SessionRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return resolve();
    }

    public SessionTokens resolve() {
        return resolveFrom(provider);
    }

    public static SessionTokens resolveFrom(Provider<SessionRepository> provider) {
        return new SessionTokens(provider.get());
    }

    public static SessionTokensFactory create(Provider<SessionRepository> provider) {
        return new SessionTokensFactory(provider);
    }
}
