/*
 * Produces GoogleSignInOptions from the injected Context through
 * GoogleAndFacebookProviders.provideGoogleSignInOptions. get, provide and provideInstance only
 * unwrap the Context provider before the non-null check.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoogleSignInOptionsFactory implements Factory {
  private final Provider<Context> contextProvider;

  public GoogleSignInOptionsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public GoogleSignInOptions provide() {
    return provideInstance(contextProvider);
  }

  public static GoogleSignInOptions provideInstance(Provider<Context> contextProvider) {
    // The Context is fetched on every call, so the provider method is called again each time.
    return provideGoogleSignInOptions(contextProvider.get());
  }

  public static GoogleSignInOptions provideGoogleSignInOptions(Context context) {
    // Null options fail here with a NullPointerException and never reach consumers.
    return Preconditions.checkNotNull(GoogleAndFacebookProviders.provideGoogleSignInOptions(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoogleSignInOptionsFactory create(Provider<Context> contextProvider) {
    return new GoogleSignInOptionsFactory(contextProvider);
  }
}
