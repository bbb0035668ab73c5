/*
 * Dagger factory that builds RemoteConfigImpl from a FirebaseRemoteConfig provider and an
 * ExperimentEvents provider. create stores both providers. Each get call runs newInstance, which
 * asks each provider once and constructs a fresh RemoteConfigImpl, so this factory caches nothing
 * between calls.
 */
package com.cydelix.mobile.android.core.presentation.configuration;

import com.cydelix.mobile.android.core.domain.events.ExperimentEvents;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigFactory implements Factory<RemoteConfigImpl> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<ExperimentEvents> repositoryProvider;

  public RemoteConfigFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<ExperimentEvents> repositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoteConfigImpl get() {
    return newInstance(remoteConfigProvider, repositoryProvider);
  }

  public static RemoteConfigFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<ExperimentEvents> repositoryProvider) {
    return new RemoteConfigFactory(remoteConfigProvider, repositoryProvider);
  }

  /**
   * Static, so an object can be built without a factory instance; each call makes one get call on
   * each provider.
   */
  public static RemoteConfigImpl newInstance(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<ExperimentEvents> repositoryProvider) {
    // Provider order matters: the FirebaseRemoteConfig instance comes first and ExperimentEvents second, matching
    // the RemoteConfigImpl constructor.
    return new RemoteConfigImpl(remoteConfigProvider.get(), repositoryProvider.get());
  }
}
