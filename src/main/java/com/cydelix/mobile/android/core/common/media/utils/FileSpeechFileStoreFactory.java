/*
 * Dagger factory for FileSpeechFileStore that holds providers for the context, the
 * storage-availability check, the asset manager and the Moshi adapter. Each get() resolves all
 * four and builds a new store from their current values.
 */
package com.cydelix.mobile.android.core.common.media.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.cydelix.mobile.android.core.common.media.entities.SpeechRecognitionSubstitutionsData;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileSpeechFileStoreFactory implements Factory<FileSpeechFileStore> {
  /**
   * Providers are kept rather than their values, so each dependency is resolved again on every
   * get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<ExternalStorageAvailability> apiProvider;

  private final Provider<AssetManager> assetsProvider;

  private final Provider<JsonAdapter<SpeechRecognitionSubstitutionsData>> adapterProvider;

  public FileSpeechFileStoreFactory(
      Provider<Context> contextProvider,
      Provider<ExternalStorageAvailability> apiProvider,
      Provider<AssetManager> assetsProvider,
      Provider<JsonAdapter<SpeechRecognitionSubstitutionsData>> adapterProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.assetsProvider = assetsProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FileSpeechFileStore get() {
    // get() and the static newInstance share one construction path, so both produce identically
    // wired stores.
    return newInstance(contextProvider, apiProvider, assetsProvider, adapterProvider);
  }

  public static FileSpeechFileStore newInstance(
      Provider<Context> contextProvider,
      Provider<ExternalStorageAvailability> apiProvider,
      Provider<AssetManager> assetsProvider,
      Provider<JsonAdapter<SpeechRecognitionSubstitutionsData>> adapterProvider) {
    // Arguments follow the constructor's parameter order; that constructor is package-private, so
    // this call compiles only because the factory shares its package.
    return new FileSpeechFileStore(
         contextProvider.get(), 
        apiProvider.get(), 
        assetsProvider.get(), 
        adapterProvider.get());
  }

  /**
   * create() only stores the providers; none is called until get().
   */
  public static FileSpeechFileStoreFactory create(
      Provider<Context> contextProvider,
      Provider<ExternalStorageAvailability> apiProvider,
      Provider<AssetManager> assetsProvider,
      Provider<JsonAdapter<SpeechRecognitionSubstitutionsData>> adapterProvider) {
    return new FileSpeechFileStoreFactory(
        contextProvider, apiProvider, assetsProvider, adapterProvider);
  }
}
