/*
 * Supplies the Facebook LoginManager returned by GoogleAndFacebookProviders.provideLoginManager.
 * The factory takes no inputs, so one static instance is shared by every create call.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacebookLoginManagerFactory implements Factory {
  private static final FacebookLoginManagerFactory INSTANCE = new FacebookLoginManagerFactory();

  @Override
  public Object get() {
    return provide();
  }

  public LoginManager provide() {
    return provideInstance();
  }

  public static LoginManager provideInstance() {
    return proxyProvideFacebookLoginManager();
  }

  public static LoginManager proxyProvideFacebookLoginManager() {
    // Fails with a NullPointerException when provideLoginManager returns null.
    return Preconditions.checkNotNull(GoogleAndFacebookProviders.provideLoginManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FacebookLoginManagerFactory create() {
    return INSTANCE;
  }
}
