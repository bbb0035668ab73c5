/*
 * Builds a GoogleApiClient from two injected inputs, the MainActivity and the GoogleSignInOptions,
 * by handing both to GoogleAndFacebookProviders.provideGoogleApiClient. get and provide route
 * through provideInstance, which resolves both providers. provideGoogleApiClient adds the non-null
 * check and can also be called directly with both values.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoogleApiClientFactory implements Factory {
  private final Provider<MainActivity> activityProvider;

  /**
   * The options are resolved separately from the activity, each time provide runs.
   */
  private final Provider<GoogleSignInOptions> optionsProvider;

  public GoogleApiClientFactory(Provider<MainActivity> activityProvider,
      Provider<GoogleSignInOptions> optionsProvider) {
    this.activityProvider = activityProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public GoogleApiClient provide() {
    return provideInstance(activityProvider, optionsProvider);
  }

  public static GoogleApiClient provideInstance(Provider<MainActivity> activityProvider,
      Provider<GoogleSignInOptions> optionsProvider) {
    // The activity is resolved before the options. Both are fetched on every call, and nothing is
    // cached.
    return provideGoogleApiClient(activityProvider.get(), optionsProvider.get());
  }

  public static GoogleApiClient provideGoogleApiClient(MainActivity activity,
      GoogleSignInOptions options) {
    // A null client from the provider method throws NullPointerException with this message.
    return Preconditions.checkNotNull(GoogleAndFacebookProviders.provideGoogleApiClient(activity, options), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoogleApiClientFactory create(Provider<MainActivity> activityProvider,
      Provider<GoogleSignInOptions> optionsProvider) {
    return new GoogleApiClientFactory(activityProvider, optionsProvider);
  }
}
