/*
 * Dagger factory for JobReminderScheduler. get() resolves the Context and DeviceInfo providers at
 * that moment through provideJobReminderScheduler, so each call builds a separate scheduler.
 */
package com.cydelix.mobile.android.core.presentation.notification;

import android.content.Context;

import com.cydelix.mobile.android.core.common.util.DeviceInfo;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JobReminderSchedulerFactory implements Factory<JobReminderScheduler> {
  private final Provider<Context> contextProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public JobReminderSchedulerFactory(Provider<Context> contextProvider,
                                     Provider<DeviceInfo> deviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public JobReminderScheduler get() {
    return provideJobReminderScheduler(contextProvider, deviceInfoProvider);
  }

  public static JobReminderSchedulerFactory create(Provider<Context> contextProvider,
                                                 Provider<DeviceInfo> deviceInfoProvider) {
    return new JobReminderSchedulerFactory(contextProvider, deviceInfoProvider);
  }

  /**
   * Relies on sharing a package with JobReminderScheduler, whose constructor is package-private.
   */
  public static JobReminderScheduler provideJobReminderScheduler(Provider<Context> contextProvider,
                                                                 Provider<DeviceInfo> deviceInfoProvider) {
    return new JobReminderScheduler(contextProvider.get(),deviceInfoProvider.get());
  }
}
