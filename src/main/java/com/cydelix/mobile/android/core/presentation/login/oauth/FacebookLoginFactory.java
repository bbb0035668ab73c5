/*
 * Dagger factory that assembles a FacebookLoginFlow from four providers: the Facebook
 * LoginManager, the Facebook CallbackManager, the MainActivity and the OAuthCallbackHandler.
 * create and the constructor only store the providers. Each get() goes through the static
 * newInstance, which reads every provider once and passes the four values to the FacebookLoginFlow
 * constructor. Despite its name, the class produces a FacebookLoginFlow, and a new one on every
 * call.
 */
package com.cydelix.mobile.android.core.presentation.login.oauth;

import com.cydelix.mobile.android.core.presentation.MainActivity;
import com.cydelix.mobile.android.core.presentation.login.oauth.config.OAuthCallbackHandler;
import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FacebookLoginFactory implements Factory<FacebookLoginFlow> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<com.facebook.CallbackManager> callbackManagerProvider;

  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<OAuthCallbackHandler> oAuthCallbackHandlerProvider;

  public FacebookLoginFactory(
      Provider<LoginManager> loginManagerProvider,
      Provider<com.facebook.CallbackManager> callbackManagerProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<OAuthCallbackHandler> oAuthCallbackHandlerProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.oAuthCallbackHandlerProvider = oAuthCallbackHandlerProvider;
  }

  @Override
  public FacebookLoginFlow get() {
    // Forwards the stored providers unchanged, so each get() builds a separate flow.
    return newInstance(loginManagerProvider, callbackManagerProvider, mainActivityProvider, oAuthCallbackHandlerProvider);
  }

  public static FacebookLoginFactory create(
      Provider<LoginManager> loginManagerProvider,
      Provider<com.facebook.CallbackManager> callbackManagerProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<OAuthCallbackHandler> oAuthCallbackHandlerProvider) {
    return new FacebookLoginFactory(loginManagerProvider, callbackManagerProvider, mainActivityProvider, oAuthCallbackHandlerProvider);
  }

  public static FacebookLoginFlow newInstance(
      Provider<LoginManager> loginManagerProvider,
      Provider<com.facebook.CallbackManager> callbackManagerProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<OAuthCallbackHandler> oAuthCallbackHandlerProvider) {
    // All four providers are read before construction, so an exception from any of them means no
    // flow is built; the arguments are positional and must stay in the FacebookLoginFlow
    // constructor's order (LoginManager, CallbackManager, MainActivity, OAuthCallbackHandler).
    return new FacebookLoginFlow(loginManagerProvider.get(), callbackManagerProvider.get(), mainActivityProvider.get(), oAuthCallbackHandlerProvider.get());
  }
}
