/*
 * Turns the injected DeviceInfo into a String by passing it to ServiceProviders.extractKey. get,
 * provide and provideInstance only delegate down to provideDataString, which can also be called
 * directly with an existing DeviceInfo.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.common.util.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataStringFactory implements Factory {
  private final Provider<DeviceInfo> dataProvider;

  public DataStringFactory(Provider<DeviceInfo> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public String provide() {
    return provideInstance(dataProvider);
  }

  public static String provideInstance(Provider<DeviceInfo> dataProvider) {
    // The DeviceInfo is fetched again on each call, so the string comes from whatever the provider
    // returns at that moment.
    return provideDataString(dataProvider.get());
  }

  public static String provideDataString(DeviceInfo data) {
    // A null result from extractKey raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(ServiceProviders.extractKey(data), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataStringFactory create(Provider<DeviceInfo> dataProvider) {
    return new DataStringFactory(dataProvider);
  }
}
