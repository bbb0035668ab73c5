package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.auth.LoginProvider;
import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.data.entities.User;

import io.reactivex.b_2;
import io.reactivex.j_2;
import io.reactivex.x;

/**
 * Authentication operations. Login calls return the Auth without caching it; callers must call
 * saveAuth to persist it.
 */
public interface AuthService {
    b_2 saveAuth(Auth auth);
    j_2<Auth> observeAuth();
    x<Auth> loginWithUser(LoginProvider provider, String authorizationCode, String referrer, String apiSecret, User user);
    x<Auth> login(String username, String password, String clientId);
    b_2 clearAuth();
}
