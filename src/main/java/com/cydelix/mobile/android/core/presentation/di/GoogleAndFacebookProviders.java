/*
 * Static factory methods for sign-in dependencies: Google sign-in options, a Google API client
 * bound to MainActivity, the Facebook login and callback managers, and an OAuth callback handler.
 * provideGoogleApiClient takes GoogleSignInOptions such as those built by
 * provideGoogleSignInOptions.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.content.Context;

import com.cydelix.mobile.android.core.presentation.MainActivity;
import com.cydelix.mobile.android.core.presentation.login.oauth.config.OAuthCallbackHandler;
import com.cydelix.mobile.android.da.R;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public abstract class GoogleAndFacebookProviders {

    /**
     * Requests the user's email and an ID token for the web client ID read from string resources,
     * so the Context must have access to the app's resources.
     */
    static GoogleSignInOptions provideGoogleSignInOptions(Context context) {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(context.getString(R.string.google_web_client_id))
                .build();
    }

    /**
     * enableAutoManage ties connecting and disconnecting the client to the activity's lifecycle.
     * Connection failures are only logged as warnings and are not reported back to callers.
     */
    static GoogleApiClient provideGoogleApiClient(MainActivity mainActivity, GoogleSignInOptions googleSignInOptions) {
        return new GoogleApiClient.Builder(mainActivity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .enableAutoManage(mainActivity, connectionResult -> logConnectionFailure(connectionResult))
                .build();
    }

    private static void logConnectionFailure(ConnectionResult connectionResult) {
        timber.log.Timber.w("Failed to connect to Google: %s", connectionResult.getErrorMessage());
    }

    /**
     * Returns the SDK's process-wide singleton, so every caller shares one LoginManager.
     */
    static LoginManager provideLoginManager() {
        return LoginManager.getInstance();
    }

    static CallbackManager provideCallbackManager() {
        return CallbackManager.Factory.create();
    }

    static OAuthCallbackHandler provideOAuthConfig() {
        return OAuthCallbackHandler.builder()
                .withDefaults()
                .withStandardOptions()
                .build();
    }

}
