package com.cydelix.mobile.android.core.presentation.login.oauth;

import com.cydelix.mobile.android.core.presentation.MainActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GoogleLoginFlow on every get(), from the API client and main activity providers.
 */
public final class GoogleLoginFactory implements Factory<GoogleLoginFlow> {
  private final Provider<com.google.android.gms.common.api.GoogleApiClient> googleApiClientProvider;

  private final Provider<MainActivity> mainActivityProvider;

  public GoogleLoginFactory(Provider<com.google.android.gms.common.api.GoogleApiClient> googleApiClientProvider,
      Provider<MainActivity> mainActivityProvider) {
    this.googleApiClientProvider = googleApiClientProvider;
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public GoogleLoginFlow get() {
    return newInstance(googleApiClientProvider, mainActivityProvider);
  }

  public static GoogleLoginFactory create(Provider<com.google.android.gms.common.api.GoogleApiClient> googleApiClientProvider,
      Provider<MainActivity> mainActivityProvider) {
    return new GoogleLoginFactory(googleApiClientProvider, mainActivityProvider);
  }

  public static GoogleLoginFlow newInstance(Provider<com.google.android.gms.common.api.GoogleApiClient> googleApiClientProvider,
      Provider<MainActivity> mainActivityProvider) {
    // Both dependencies are read at construction time, so the flow holds the activity present when
    // it was built.
    return new GoogleLoginFlow(googleApiClientProvider.get(), mainActivityProvider.get());
  }
}
