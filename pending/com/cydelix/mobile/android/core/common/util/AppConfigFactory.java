package com.cydelix.mobile.android.core.common.util;

import com.cydelix.mobile.android.core.common.device.AppSettings;
import com.cydelix.mobile.android.core.common.device.LocaleProvider;

/**
 * Despite the name, this factory returns a UserAgentBuilderImpl.
 */
public final class AppConfigFactory implements dagger.a.c_2 {
  private final javax.a.a_2<AppSettings> storeProvider;

  private final javax.a.a_2<LocaleProvider> localeProvider;

  private final javax.a.a_2<AppVersion> versionProvider;

  private final javax.a.a_2<DeviceInfo> deviceInfoProvider;

  private final javax.a.a_2<String> stringProvider;

  @Override
  public Object get() {
    return provide();
  }

  public AppConfigFactory(javax.a.a_2<AppSettings> storeProvider,
      javax.a.a_2<LocaleProvider> localeProvider, javax.a.a_2<AppVersion> versionProvider,
      javax.a.a_2<DeviceInfo> deviceInfoProvider, javax.a.a_2<String> stringProvider) {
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

  public static UserAgentBuilderImpl provideInstance(javax.a.a_2<AppSettings> storeProvider,
      javax.a.a_2<LocaleProvider> localeProvider, javax.a.a_2<AppVersion> versionProvider,
      javax.a.a_2<DeviceInfo> deviceInfoProvider, javax.a.a_2<String> stringProvider) {
    // Each provider is read once per call, in the same order as the constructor parameters.
    return new UserAgentBuilderImpl(storeProvider.get(), localeProvider.get(), versionProvider.get(),
        deviceInfoProvider.get(), stringProvider.get());
  }

  public static AppConfigFactory create(javax.a.a_2<AppSettings> storeProvider,
      javax.a.a_2<LocaleProvider> localeProvider, javax.a.a_2<AppVersion> versionProvider,
      javax.a.a_2<DeviceInfo> deviceInfoProvider, javax.a.a_2<String> stringProvider) {
    return new AppConfigFactory(storeProvider, localeProvider, versionProvider, deviceInfoProvider,
        stringProvider);
  }
}
