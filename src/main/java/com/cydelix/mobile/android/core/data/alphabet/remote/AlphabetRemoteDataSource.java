package com.cydelix.mobile.android.core.data.alphabet.remote;

import com.cydelix.mobile.android.core.data.entities.Characters;

import io.reactivex.Maybe;
import io.reactivex.Single;

public interface AlphabetRemoteDataSource {
    
    /**
     * Fetches the user's alphabet from the server and emits only its characters.
     */
    Maybe<Characters> fetchAlphabet(String locale, String uuid, String learnLanguageAlpha3);

    /**
     * Updates alphabet by uuid, learn language code and given characters
     * then returns updated {@link Characters} instance
     *
     * @param locale code of user interface
     * @param uuid of user
     * @param learnLanguageAlpha3 of alphabet
     * @param characters value object instance which contains alphabet characters list
     * @return updated {@link Characters}
     */
    Single<Characters> updateAlphabet(String locale, String uuid, String learnLanguageAlpha3, Characters characters);
}
