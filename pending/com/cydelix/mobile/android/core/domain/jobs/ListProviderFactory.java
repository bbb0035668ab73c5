package com.cydelix.mobile.android.core.domain.jobs;

import com.a.a.a.f;
import com.cydelix.mobile.android.core.domain.models.DownloadMode;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite the name, this builds the warmup scheduler from the download mode preference.
 */
public final class ListProviderFactory implements Factory<WarmupReviewSessionsJobSchedulerImpl> {
  private final Provider<f<DownloadMode>> downloadModePreferenceProvider;

  public ListProviderFactory(Provider<f<DownloadMode>> downloadModePreferenceProvider) {
    this.downloadModePreferenceProvider = downloadModePreferenceProvider;
  }

  @Override
  public WarmupReviewSessionsJobSchedulerImpl get() {
    return provideInstance(downloadModePreferenceProvider);
  }

  public static WarmupReviewSessionsJobSchedulerImpl provideInstance(
      Provider<f<DownloadMode>> downloadModePreferenceProvider) {
    // The preference is resolved at construction, so the scheduler keeps the instance it gets
    // here.
    return new WarmupReviewSessionsJobSchedulerImpl(downloadModePreferenceProvider.get());
  }

  public static ListProviderFactory create(Provider<f<DownloadMode>> downloadModePreferenceProvider) {
    return new ListProviderFactory(downloadModePreferenceProvider);
  }
}
