/*
 * Builds AutoDownloadReviewSessionUseCase objects from five injected Providers, in the form of a
 * dagger Factory. The constructor or the static create only stores the providers. Each get call
 * goes through provide to the static newInstance, which calls get on every provider and passes the
 * results to the use case constructor. The factory holds no state beyond the providers, so every
 * get builds a new use case. Whether its dependencies are new or shared objects depends on the
 * providers themselves.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.domain.events.ContentDownloadEvents;
import com.cydelix.mobile.android.core.domain.models.DownloadMode;
import com.cydelix.mobile.android.core.domain.utils.NetworkUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AutoDownloadReviewSessionUseCaseFactory implements Factory<AutoDownloadReviewSessionUseCase> {
  /**
   * Supplies a Preference of DownloadMode; the factory only passes the value through and reads nothing
   * from it.
   */
  private final Provider<Preference<DownloadMode>> downloadModePreferenceProvider;
  /**
   * Source of the second constructor argument of the use case.
   */
  private final Provider<DownloadReviewSessionUseCase> downloadReviewSessionUseCaseProvider;
  private final Provider<NetworkUtils> networkUtilsProvider;
  private final Provider<IsReviewSessionAvailableLocallyUseCase> isReviewSessionAvailableLocallyUseCaseProvider;
  /**
   * Source of the last constructor argument; like the other providers, it is not called until a
   * use case is built.
   */
  private final Provider<ContentDownloadEvents> contentDownloadEventsProvider;


  /**
   * Stores the providers without calling them, so no dependency is resolved while the factory is
   * being set up.
   */
  public AutoDownloadReviewSessionUseCaseFactory(final Provider<Preference<DownloadMode>> downloadModePreferenceProvider, final Provider<DownloadReviewSessionUseCase> downloadReviewSessionUseCaseProvider, final Provider<NetworkUtils> networkUtilsProvider, final Provider<IsReviewSessionAvailableLocallyUseCase> isReviewSessionAvailableLocallyUseCaseProvider, final Provider<ContentDownloadEvents> contentDownloadEventsProvider) {
    this.downloadModePreferenceProvider = downloadModePreferenceProvider;
    this.downloadReviewSessionUseCaseProvider = downloadReviewSessionUseCaseProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.isReviewSessionAvailableLocallyUseCaseProvider = isReviewSessionAvailableLocallyUseCaseProvider;
    this.contentDownloadEventsProvider = contentDownloadEventsProvider;
  }

  /**
   * Nothing is cached here, so two get calls give two distinct use case objects.
   */
  @Override public AutoDownloadReviewSessionUseCase get() {
    return provide();
  }

  public AutoDownloadReviewSessionUseCase provide() {
    return newInstance(downloadModePreferenceProvider, downloadReviewSessionUseCaseProvider, networkUtilsProvider, isReviewSessionAvailableLocallyUseCaseProvider, contentDownloadEventsProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in parameter order:
   * download mode, review download, network, local availability, then events. If one of them
   * throws, the providers after it are never called and no use case is built.
   */
  public static AutoDownloadReviewSessionUseCase newInstance(final Provider<Preference<DownloadMode>> downloadModePreferenceProvider, final Provider<DownloadReviewSessionUseCase> downloadReviewSessionUseCaseProvider, final Provider<NetworkUtils> networkUtilsProvider, final Provider<IsReviewSessionAvailableLocallyUseCase> isReviewSessionAvailableLocallyUseCaseProvider, final Provider<ContentDownloadEvents> contentDownloadEventsProvider) {
    return new AutoDownloadReviewSessionUseCase(downloadModePreferenceProvider.get(), downloadReviewSessionUseCaseProvider.get(), networkUtilsProvider.get(), isReviewSessionAvailableLocallyUseCaseProvider.get(), contentDownloadEventsProvider.get());
  }

  /**
   * Does the same as calling the constructor with the same five providers.
   */
  public static AutoDownloadReviewSessionUseCaseFactory create(final Provider<Preference<DownloadMode>> downloadModePreferenceProvider, final Provider<DownloadReviewSessionUseCase> downloadReviewSessionUseCaseProvider, final Provider<NetworkUtils> networkUtilsProvider, final Provider<IsReviewSessionAvailableLocallyUseCase> isReviewSessionAvailableLocallyUseCaseProvider, final Provider<ContentDownloadEvents> contentDownloadEventsProvider) {
    return new AutoDownloadReviewSessionUseCaseFactory(downloadModePreferenceProvider, downloadReviewSessionUseCaseProvider, networkUtilsProvider, isReviewSessionAvailableLocallyUseCaseProvider, contentDownloadEventsProvider);
  }
}
