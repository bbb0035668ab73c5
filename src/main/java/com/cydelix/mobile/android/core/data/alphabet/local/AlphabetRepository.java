package com.cydelix.mobile.android.core.data.alphabet.local;

import com.cydelix.mobile.android.core.data.entities.Characters;

import io.reactivex.Maybe;

import java.util.Set;

/**
 * Manifest source for device alphabet data
 */
public interface AlphabetRepository {

    /**
     * Returns a {@link Maybe} instance which emits user's alphabet
     *
     * @param uuid of user
     * @param learnLanguageAlpha3 of alphabet
     * @return {@link Maybe} instance
     */
    Maybe<Characters> observeAlphabet(String uuid, String learnLanguageAlpha3);

    /**
     * Saves {@link UserAlphabetEntry} instances to the device persistent storage
     *
     * @param uuid of user
     * @param learnLanguageAlpha3 of user
     * @param characters list
     */
    void saveAlphabet(String uuid, String learnLanguageAlpha3, Set<String> characters);
}
