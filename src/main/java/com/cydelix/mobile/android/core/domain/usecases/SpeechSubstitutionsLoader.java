/*
 * Reads speech recognition substitutions for the learner's current language. The chain takes the
 * current LanguageCombination, asks MediaStore for the file keyed by the learn language's alpha-3
 * code, and parses that file with the injected Moshi adapter. The Maybe chain ends in a Single, so
 * callers receive either the parsed data or an error.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.common.media.entities.SpeechRecognitionSubstitutionsData;
import com.cydelix.mobile.android.core.common.media.utils.MediaStore;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.squareup.moshi.JsonAdapter;

import io.reactivex.MaybeSource;

import java.io.File;

import okhttp3.internal.io.FileSystem;
import okio.BufferedSource;
import okio.Okio;

/**
 * Loads speech recognition substitutions from a file provided by the media store
 */
public class SpeechSubstitutionsLoader implements SpeechSubstitutionsSource {
  private final LanguageCombinationSource repository;
  private final MediaStore mediaStore;
  private final JsonAdapter<SpeechRecognitionSubstitutionsData> jsonAdapter;

  SpeechSubstitutionsLoader(LanguageCombinationSource repository, MediaStore mediaStore, JsonAdapter<SpeechRecognitionSubstitutionsData> jsonAdapter) {
    // Dependencies
    this.repository = repository;
    this.mediaStore = mediaStore;
    this.jsonAdapter = jsonAdapter;
  }

  @Override
  public io.reactivex.Single<SpeechRecognitionSubstitutionsData> loadSubstitutions() {
    // If there is no current combination or no file, toSingle turns the empty Maybe into a
    // NoSuchElementException error. A null from parsing also becomes an error, because RxJava's
    // map rejects null values.
    return repository.getCurrent()
        .flatMap(this::resolveModelSource)
        .map(this::parseSubstitutions)
        .toSingle();
  }

  /**
   * Requests the substitutions file for the language combination from the media store
   */
  private MaybeSource<File> resolveModelSource(LanguageCombination it) throws Exception {
    // The file is keyed only by the learn language's alpha-3 code, so combinations that share a
    // learn language get the same file.
    return mediaStore.load(it.getLearnLanguageAlpha3());
  }

  /**
   * Parses substitutions JSON file
   */
  private SpeechRecognitionSubstitutionsData parseSubstitutions(File it) throws Exception {
    // Read the file and parse it.
    try (BufferedSource source = Okio.buffer(FileSystem.SYSTEM.source(it))) {
      // try-with-resources closes the source after parsing, and also when fromJson throws on
      // malformed JSON. The exception still propagates as an error of the Single.
      return this.jsonAdapter.fromJson(source);
    }
  }

}
