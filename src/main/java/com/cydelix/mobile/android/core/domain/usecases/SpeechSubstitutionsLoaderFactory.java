/*
 * Dagger factory for SpeechSubstitutionsLoader. It holds providers for the
 * LanguageCombinationSource, MediaStore and a Moshi JsonAdapter for
 * SpeechRecognitionSubstitutionsData. get() delegates to the static newInstance, which resolves
 * the three providers and calls the loader's package-private constructor, so this class must share
 * its package. Nothing is cached, and each get() yields a new loader.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.common.media.entities.SpeechRecognitionSubstitutionsData;
import com.cydelix.mobile.android.core.common.media.utils.MediaStore;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeechSubstitutionsLoaderFactory implements Factory<SpeechSubstitutionsLoader> {
  private final Provider<LanguageCombinationSource> repositoryProvider;

  private final Provider<MediaStore> mediaStoreProvider;

  /**
   * The adapter is injected rather than built here, so the component decides how the substitutions
   * JSON is mapped.
   */
  private final Provider<JsonAdapter<SpeechRecognitionSubstitutionsData>> jsonAdapterProvider;

  public SpeechSubstitutionsLoaderFactory(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<MediaStore> mediaStoreProvider,
      Provider<JsonAdapter<SpeechRecognitionSubstitutionsData>> jsonAdapterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mediaStoreProvider = mediaStoreProvider;
    this.jsonAdapterProvider = jsonAdapterProvider;
  }

  @Override
  public SpeechSubstitutionsLoader get() {
    return newInstance(repositoryProvider, mediaStoreProvider, jsonAdapterProvider);
  }

  public static SpeechSubstitutionsLoaderFactory create(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<MediaStore> mediaStoreProvider,
      Provider<JsonAdapter<SpeechRecognitionSubstitutionsData>> jsonAdapterProvider) {
    return new SpeechSubstitutionsLoaderFactory(
            repositoryProvider, mediaStoreProvider, jsonAdapterProvider);
  }

  public static SpeechSubstitutionsLoader newInstance(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<MediaStore> mediaStoreProvider,
      Provider<JsonAdapter<SpeechRecognitionSubstitutionsData>> jsonAdapterProvider) {
    // The order matches the constructor: language source, media store, adapter.
    return new SpeechSubstitutionsLoader(
        repositoryProvider.get(), mediaStoreProvider.get(), jsonAdapterProvider.get());
  }
}
