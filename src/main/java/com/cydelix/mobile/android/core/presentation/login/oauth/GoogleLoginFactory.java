/*
 * Dagger factory for the Google sign-in flow. It stores a GoogleApiClient provider and a
 * MainActivity provider. create is the static entry point that builds the factory, and get() hands
 * both providers to the static newInstance, which does the actual construction.
 */
package com.cydelix.mobile.android.core.presentation.login.oauth;

import com.cydelix.mobile.android.core.presentation.MainActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GoogleSocialLoginFlow on every get(), from the API client and main activity providers.
 */
public final class GoogleLoginFactory implements Factory<GoogleSocialLoginFlow> {
  private final Provider<com.google.android.gms.common.api.GoogleApiClient> googleApiClientProvider;

  private final Provider<MainActivity> mainActivityProvider;

  public GoogleLoginFactory(Provider<com.google.android.gms.common.api.GoogleApiClient> googleApiClientProvider,
      Provider<MainActivity> mainActivityProvider) {
    this.googleApiClientProvider = googleApiClientProvider;
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public GoogleSocialLoginFlow get() {
    return newInstance(googleApiClientProvider, mainActivityProvider);
  }

  public static GoogleLoginFactory create(Provider<com.google.android.gms.common.api.GoogleApiClient> googleApiClientProvider,
      Provider<MainActivity> mainActivityProvider) {
    return new GoogleLoginFactory(googleApiClientProvider, mainActivityProvider);
  }

  public static GoogleSocialLoginFlow newInstance(Provider<com.google.android.gms.common.api.GoogleApiClient> googleApiClientProvider,
      Provider<MainActivity> mainActivityProvider) {
    // Both providers are read before the constructor runs, so a failure in either one stops
    // construction; the client is passed first and the activity second, which is the order the
    // GoogleSocialLoginFlow constructor takes.
    return new GoogleSocialLoginFlow(googleApiClientProvider.get(), mainActivityProvider.get());
  }
}
