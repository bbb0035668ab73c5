package com.cydelix.mobile.android.core.common.media.utils;

import com.cydelix.mobile.android.core.common.media.entities.SpeechRecognitionSubstitutionsData;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.io.File;

/**
 * One entry per locale: load reads it, save replaces it, and delete replaces it with a copy of the
 * bundled asset.
 */
public interface MediaStore {
    /**
     * Try to get the given file. Completes empty if file not found.
     *
     * @param locale the locale portion of the filename to restore
     * @return a wrapper type
     */
    Maybe<File> load(String locale);

    /**
     * Persists the substitutions data with the given locale (the filename).
     *
     * @param locale the filename
     * @param set the data to be persisted
     * @return a completable
     */
    Completable save(String locale, SpeechRecognitionSubstitutionsData set);

    /**
     * Copies the bundled asset file for the given locale into the store.
     * Completes without error if the asset is not found.
     *
     * @param locale the locale
     * @return a completable
     */
    Completable delete(String locale);
}
