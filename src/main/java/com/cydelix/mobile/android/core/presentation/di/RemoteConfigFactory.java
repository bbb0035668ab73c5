/*
 * Supplies FirebaseRemoteConfig from ServiceProviders.provideRemoteConfig through one shared
 * factory instance that holds no state. Each get call asks the provider method again.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory {
  private static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();

  @Override
  public Object get() {
    return provide();
  }

  public FirebaseRemoteConfig provide() {
    return provideInstance();
  }

  public static FirebaseRemoteConfig provideInstance() {
    return proxyProvideRemoteConfig();
  }

  public static FirebaseRemoteConfig proxyProvideRemoteConfig() {
    // A null result from provideRemoteConfig throws a NullPointerException with this message.
    return Preconditions.checkNotNull(ServiceProviders.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteConfigFactory create() {
    return INSTANCE;
  }
}
