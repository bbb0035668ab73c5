package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

/**
 * The result that Facebook's login activity hands back to the activity that started it, made the
 * way the SDK makes it (its result classes are package-private).
 */
public final class FacebookLoginResults {

    /**
     * Only static factories; no instances.
     */
    private FacebookLoginResults() {
    }

    /** A signed-in result: an access token of the given app for the given app-scoped user. */
    public static Intent success(String applicationId, String userId, String token) {
        // The request the result answers; only the application id comes from the caller.
        LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK,
                new HashSet<>(Collections.singleton("email")), DefaultAudience.FRIENDS, "rerequest", applicationId, "auth-id");
        // The token expires one hour from now (3600_000 ms) and was last refreshed now.
        AccessToken accessToken = new AccessToken(token, applicationId, userId, Collections.singleton("email"),
                Collections.<String>emptySet(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3600_000L), new Date(), null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken));
    }
}
