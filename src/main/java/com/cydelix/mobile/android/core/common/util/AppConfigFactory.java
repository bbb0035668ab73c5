/*
 * Dagger factory whose get, provide and provideInstance each build a new UserAgentBuilderImpl from
 * five injected providers: settings, locale, app version, device info and a String. The providers
 * are stored at construction and are only resolved when an instance is requested, so every request
 * reads them again.
 */
package com.cydelix.mobile.android.core.common.util;

import com.cydelix.mobile.android.core.common.device.AppSettings;
import com.cydelix.mobile.android.core.common.device.LocaleProvider;

public final class AppConfigFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<AppSettings> storeProvider;

  private final javax.inject.Provider<LocaleProvider> localeProvider;

  private final javax.inject.Provider<AppVersion> versionProvider;

  private final javax.inject.Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Unqualified String binding. Whatever String the graph supplies is passed as the final
   * constructor argument.
   */
  private final javax.inject.Provider<String> stringProvider;

  @Override
  public Object get() {
    return provide();
  }

  public AppConfigFactory(javax.inject.Provider<AppSettings> storeProvider,
      javax.inject.Provider<LocaleProvider> localeProvider, javax.inject.Provider<AppVersion> versionProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider, javax.inject.Provider<String> stringProvider) {
    this.storeProvider = storeProvider;
    this.localeProvider = localeProvider;
    this.versionProvider = versionProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.stringProvider = stringProvider;
  }

  public UserAgentBuilderImpl provide() {
    return provideInstance(storeProvider, localeProvider, versionProvider, deviceInfoProvider,
        stringProvider);
  }

  public static UserAgentBuilderImpl provideInstance(javax.inject.Provider<AppSettings> storeProvider,
      javax.inject.Provider<LocaleProvider> localeProvider, javax.inject.Provider<AppVersion> versionProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider, javax.inject.Provider<String> stringProvider) {
    // Each provider is read once per call, in field order, and the results are passed positionally
    // to the UserAgentBuilderImpl constructor. Reordering the arguments here must match that
    // constructor's parameter order.
    return new UserAgentBuilderImpl(storeProvider.get(), localeProvider.get(), versionProvider.get(),
        deviceInfoProvider.get(), stringProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get or provide runs.
   */
  public static AppConfigFactory create(javax.inject.Provider<AppSettings> storeProvider,
      javax.inject.Provider<LocaleProvider> localeProvider, javax.inject.Provider<AppVersion> versionProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider, javax.inject.Provider<String> stringProvider) {
    return new AppConfigFactory(storeProvider, localeProvider, versionProvider, deviceInfoProvider,
        stringProvider);
  }
}
