/*
 * Turns login requests into AuthApi calls and maps each AuthData response to Auth through one
 * shared mapper. Basic login sends HTTP Basic credentials. Provider login builds its own
 * Authorization header and sends the user as the request body.
 */
package com.cydelix.mobile.android.core.data.auth;

import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.data.entities.AuthData;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.entities.UserData;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import okhttp3.Credentials;

public class AuthRepositoryImpl implements AuthRepository {

    private final AuthApi api;
    /**
     * The mapper keeps no state, so one static instance serves every call.
     */
    private static final AuthDataMapper MAPPER = new AuthDataMapper();

    AuthRepositoryImpl(AuthApi api) {
        this.api = api;
    }

    @Override
    public Single<Auth> loginBasic(String email, String password, String locale) {
        // okhttp3 Credentials.basic base64-encodes email:password into a "Basic ..." header value.
        return api.loginBasic(Credentials.basic(email, password), locale).map(MAPPER);
    }

    @Override
    public Single<Auth> loginWithProvider(LoginProvider provider, String accessToken, String appId, String locale, User user) {
        // Example: GOOGLE with token abc and app id 42 gives "Google Token=abc, AppId=42".
        String authorization = provider.getName() + " Token=" + accessToken + ", AppId=" + appId;
        UserData userData = new UserData(user);
        return api.loginOauth(authorization, locale, userData).map(MAPPER);
    }

    /**
     * Runs only when the call succeeds; errors pass through the Single unmapped.
     */
    private static class AuthDataMapper implements Function<AuthData, Auth> {

        @Override
        public Auth apply(AuthData authData) throws Exception {
            return authData.toAuth();
        }
    }
}
