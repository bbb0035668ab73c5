/*
 * Creates a SessionManager for Dagger from four stored providers. The constructor only keeps the
 * provider references. get() and provide() both delegate to the static newInstance, which resolves
 * every provider at that moment and passes the four results to the SessionManager constructor.
 * Nothing is cached, so each call builds a new SessionManager and queries each provider again.
 * create() is the static way to build the factory itself.
 */
package com.cydelix.mobile.android.core.presentation.utils;

import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;

import dagger.internal.Factory;

/**
 * Dagger factory for SessionManager, built from a FlagsDrawableProvider, a LocaleProvider, LocaleUtils
 * and RemoteConfig.
 */
public final class CompositeFactory
    implements Factory<SessionManager> {
  /**
   * Supplies the FlagsDrawableProvider, the first SessionManager constructor argument; the other
   * three fields supply the remaining arguments in declaration order.
   */
  private final javax.inject.Provider<FlagsDrawableProvider> configProvider;

  private final javax.inject.Provider<LocaleProvider> sessionProvider;

  private final javax.inject.Provider<LocaleUtils> userProvider;

  private final javax.inject.Provider<RemoteConfig> recorderProvider;

  @Override
  public SessionManager get() {
    return provide();
  }

  public CompositeFactory(javax.inject.Provider<FlagsDrawableProvider> configProvider,
                          javax.inject.Provider<LocaleProvider> sessionProvider,
                          javax.inject.Provider<LocaleUtils> userProvider,
                          javax.inject.Provider<RemoteConfig> recorderProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.recorderProvider = recorderProvider;
  }

  public SessionManager provide() {
    return newInstance(configProvider, sessionProvider, userProvider, recorderProvider);
  }

  public static SessionManager newInstance(javax.inject.Provider<FlagsDrawableProvider> configProvider,
                                           javax.inject.Provider<LocaleProvider> sessionProvider,
                                           javax.inject.Provider<LocaleUtils> userProvider,
                                           javax.inject.Provider<RemoteConfig> recorderProvider) {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // FlagsDrawableProvider, LocaleProvider, LocaleUtils, RemoteConfig.
    return new SessionManager(configProvider.get(), sessionProvider.get(), userProvider.get(), recorderProvider.get());
  }

  public static CompositeFactory create(javax.inject.Provider<FlagsDrawableProvider> configProvider,
                                        javax.inject.Provider<LocaleProvider> sessionProvider,
                                        javax.inject.Provider<LocaleUtils> userProvider,
                                        javax.inject.Provider<RemoteConfig> recorderProvider) {
    return new CompositeFactory(configProvider, sessionProvider, userProvider, recorderProvider);
  }
}
