/*
 * Declares the authentication contract: two ways to log in, each emitting a single Auth, and a
 * stored Auth that can be saved, read back as a Maybe and cleared.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.auth.LoginProvider;
import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.data.entities.User;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface AuthService {
    Completable saveAuth(Auth auth);
    Maybe<Auth> observeAuth();
    Single<Auth> loginWithUser(LoginProvider provider, String authorizationCode, String referrer, String apiSecret, User user);
    Single<Auth> login(String username, String password, String clientId);
    Completable clearAuth();
}
