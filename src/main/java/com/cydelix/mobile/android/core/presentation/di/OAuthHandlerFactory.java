/*
 * Supplies the OAuthCallbackHandler from GoogleAndFacebookProviders.provideOAuthConfig. The
 * factory has no dependencies, so create always hands back the one static instance.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.login.oauth.config.OAuthCallbackHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OAuthHandlerFactory implements Factory {
  private static final OAuthHandlerFactory INSTANCE = new OAuthHandlerFactory();

  @Override
  public Object get() {
    return provide();
  }

  public OAuthCallbackHandler provide() {
    return provideInstance();
  }

  public static OAuthCallbackHandler provideInstance() {
    return proxyProvideOAuthHandler();
  }

  public static OAuthHandlerFactory create() {
    return INSTANCE;
  }

  public static OAuthCallbackHandler proxyProvideOAuthHandler() {
    // A null handler throws a NullPointerException with this message and is never injected.
    return Preconditions.checkNotNull(GoogleAndFacebookProviders.provideOAuthConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
