/*
 * Builds WarmupReviewSessionsJobSchedulerImpl objects for dependency injection, each given the
 * download-mode preference drawn from the held provider. create() wraps a provider in a new
 * factory, and get() delegates to the static provideInstance, which callers may also use directly.
 */
package com.cydelix.mobile.android.core.domain.jobs;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.domain.models.DownloadMode;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListProviderFactory implements Factory<WarmupReviewSessionsJobSchedulerImpl> {
  private final Provider<Preference<DownloadMode>> downloadModePreferenceProvider;

  public ListProviderFactory(Provider<Preference<DownloadMode>> downloadModePreferenceProvider) {
    this.downloadModePreferenceProvider = downloadModePreferenceProvider;
  }

  @Override
  public WarmupReviewSessionsJobSchedulerImpl get() {
    return provideInstance(downloadModePreferenceProvider);
  }

  public static WarmupReviewSessionsJobSchedulerImpl provideInstance(
      Provider<Preference<DownloadMode>> downloadModePreferenceProvider) {
    // The provider is asked once per scheduler, so each get() yields a new scheduler with whatever
    // preference the provider returns then.
    return new WarmupReviewSessionsJobSchedulerImpl(downloadModePreferenceProvider.get());
  }

  public static ListProviderFactory create(Provider<Preference<DownloadMode>> downloadModePreferenceProvider) {
    return new ListProviderFactory(downloadModePreferenceProvider);
  }
}
