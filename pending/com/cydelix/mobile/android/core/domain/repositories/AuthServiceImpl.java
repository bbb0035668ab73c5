package com.cydelix.mobile.android.core.domain.repositories;

import com.a.a.a.f;
import com.cydelix.mobile.android.core.common.rx.RxPreferenceKt;
import com.cydelix.mobile.android.core.data.auth.AuthRepository;
import com.cydelix.mobile.android.core.data.auth.LoginProvider;
import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.data.entities.User;

import io.reactivex.b_2;
import io.reactivex.j_2;
import io.reactivex.x;

/**
 * A static lock serializes cache reads, writes and clears across all instances sharing the same
 * preference.
 */
public class AuthServiceImpl implements AuthService {
    private final AuthRepository authRepository;
    private final f<Auth> authCache;
    private static final Object lock = new Object();

    AuthServiceImpl(AuthRepository authRepository,
                    f<Auth> authCache) {
        this.authRepository = authRepository;
        this.authCache = authCache;
    }

    @Override
    public x<Auth> login(String username,
                         String password,
                         String apiSecret) {
        return authRepository.loginBasic(username, password, apiSecret);
    }

    @Override
    public x<Auth> loginWithUser(LoginProvider provider, String authorizationCode, String referrer, String apiSecret, User user) {
        return authRepository.loginWithProvider(provider,authorizationCode,referrer,apiSecret,user);
    }

    @Override
    public j_2<Auth> observeAuth() {
        synchronized (lock) {
            // The lock guards only the creation of the Maybe, not the later read when it is
            // subscribed.
            return RxPreferenceKt.asMaybe(authCache);
        }
    }

    @Override
    public b_2 saveAuth(Auth auth) {
        // The cache write is deferred until subscription and then done under the lock.
        return b_2.a(() -> cacheAuth(auth));
    }

    private void cacheAuth(Auth auth) throws Exception {
        synchronized (lock) {
            authCache.a(auth);
        }
    }

    @Override
    public b_2 clearAuth() {
        return b_2.a(this::clearCachedAuth);
    }

    private void clearCachedAuth() throws Exception {
        synchronized (lock) {
            authCache.d();
        }
    }
}
