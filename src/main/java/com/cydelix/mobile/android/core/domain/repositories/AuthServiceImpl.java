/*
 * Implements authentication by passing both login calls straight to the repository and keeping the
 * current Auth in a single preference. Login results are not stored here; a caller must pass them
 * to saveAuth, which writes the preference, while clearAuth deletes it and observeAuth reads it as
 * a Maybe.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.common.rx.RxPreferenceKt;
import com.cydelix.mobile.android.core.data.auth.AuthRepository;
import com.cydelix.mobile.android.core.data.auth.LoginProvider;
import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.data.entities.User;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public class AuthServiceImpl implements AuthService {
    private final AuthRepository authRepository;
    private final Preference<Auth> authCache;
    /**
     * Static, so every instance shares it: writes and deletes on the preference are serialized
     * across all AuthServiceImpl objects, not just within one.
     */
    private static final Object lock = new Object();

    AuthServiceImpl(AuthRepository authRepository,
                    Preference<Auth> authCache) {
        this.authRepository = authRepository;
        this.authCache = authCache;
    }

    @Override
    public Single<Auth> login(String username,
                         String password,
                         String apiSecret) {
        return authRepository.loginBasic(username, password, apiSecret);
    }

    @Override
    public Single<Auth> loginWithUser(LoginProvider provider, String authorizationCode, String referrer, String apiSecret, User user) {
        return authRepository.loginWithProvider(provider,authorizationCode,referrer,apiSecret,user);
    }

    @Override
    public Maybe<Auth> observeAuth() {
        synchronized (lock) {
            return RxPreferenceKt.asMaybe(authCache);
        }
    }

    @Override
    public Completable saveAuth(Auth auth) {
        // fromAction defers the write until subscription, so calling saveAuth without subscribing
        // stores nothing; an exception from set becomes an error signal.
        return Completable.fromAction(() -> cacheAuth(auth));
    }

    private void cacheAuth(Auth auth) throws Exception {
        synchronized (lock) {
            authCache.set(auth);
        }
    }

    @Override
    public Completable clearAuth() {
        return Completable.fromAction(this::clearCachedAuth);
    }

    private void clearCachedAuth() throws Exception {
        synchronized (lock) {
            authCache.delete();
        }
    }
}
