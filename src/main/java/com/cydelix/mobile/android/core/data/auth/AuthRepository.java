/*
 * Login contract that returns Auth in an RxJava Single. Callers pass a locale and either email and
 * password or a provider token with an app id.
 */
package com.cydelix.mobile.android.core.data.auth;

import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.data.entities.User;

import io.reactivex.Single;

public interface AuthRepository {

    Single<Auth> loginBasic(String email, String password, String locale);

    Single<Auth> loginWithProvider(LoginProvider provider, String accessToken, String appId, String locale, User user);
}
