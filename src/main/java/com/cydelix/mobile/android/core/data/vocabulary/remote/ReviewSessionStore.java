/*
 * Reads and updates review vocabulary through WordApi, turning each ExerciseType into the
 * interaction_type query value and unwrapping VocabularyData responses. The first-page read and
 * the paged read hit the same endpoint and differ only in whether offset and limit are sent.
 */
package com.cydelix.mobile.android.core.data.vocabulary.remote;

import com.cydelix.mobile.android.core.data.entities.ExerciseType;
import com.cydelix.mobile.android.core.data.entities.UpdatedVocabulary;
import com.cydelix.mobile.android.core.data.entities.UpdatedVocabularyData;
import com.cydelix.mobile.android.core.data.entities.Vocabulary;
import com.cydelix.mobile.android.core.data.entities.VocabularyData;
import com.cydelix.mobile.android.core.data.word.net.WordApi;

import java.util.Locale;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Remote review vocabulary of one locale, account, learn language and exercise type.
 */
public class ReviewSessionStore {
    private final WordApi api;

    public ReviewSessionStore(WordApi api) {
        this.api = api;
    }

    /**
     * The first page, with the page size the server picks.
     */
    public Single<Vocabulary> getVocabulary(String locale, String uuid, String learnLanguageAlpha3, ExerciseType exerciseType) {
        return api.fetchVocabulary(locale, uuid, learnLanguageAlpha3, interactionType(exerciseType), null, null)
                .map(VocabularyData::getVocabulary);
    }

    /**
     * Offset and limit are boxed into the API's Integers, so both are always sent, unlike in
     * getVocabulary.
     */
    public Single<Vocabulary> getVocabularyPage(String locale, String uuid, String learnLanguageAlpha3, ExerciseType exerciseType, int offset, int limit) {
        return api.fetchVocabulary(locale, uuid, learnLanguageAlpha3, interactionType(exerciseType), offset, limit)
                .map(VocabularyData::getVocabulary);
    }

    /**
     * Wraps the update in UpdatedVocabularyData for the PUT body, on the same path and interaction
     * type as the reads.
     */
    public Completable updateVocabulary(String locale, String uuid, String learnLanguageAlpha3, ExerciseType exerciseType, UpdatedVocabulary vocabulary) {
        return api.updateVocabulary(locale, uuid, learnLanguageAlpha3, interactionType(exerciseType), new UpdatedVocabularyData(vocabulary));
    }

    /**
     * The lower-case constant name, which is also the JSON name of each exercise type.
     */
    private static String interactionType(ExerciseType exerciseType) {
        return exerciseType.name().toLowerCase(Locale.ENGLISH);
    }
}
