/*
 * Wraps the alphabet API so callers deal only in Characters. Outgoing characters are wrapped in
 * AlphabetData for the PUT, and both calls unwrap the response with one shared stateless mapper.
 */
package com.cydelix.mobile.android.core.data.alphabet.remote;

import com.cydelix.mobile.android.core.data.entities.AlphabetData;
import com.cydelix.mobile.android.core.data.entities.Characters;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public class AlphabetRemoteDataSourceImpl implements AlphabetRemoteDataSource {

    private final AlphabetApi api;

    AlphabetRemoteDataSourceImpl(AlphabetApi api) {
        this.api = api;
    }

    @Override
    public Maybe<Characters> fetchAlphabet(String locale, String uuid, String learnLanguageAlpha3) {
        // An empty Maybe from the API stays empty, and if getAlphabet returns null, RxJava's map
        // signals a NullPointerException instead of emitting.
        return api.fetchAlphabet(locale, uuid, learnLanguageAlpha3).map(AlphabetDataMapper.INSTANCE);
    }

    @Override
    public Single<Characters> updateAlphabet(String locale,
                                                     String uuid,
                                                     String learnLanguageAlpha3,
                                                     Characters characters) {
        return api.updateAlphabet(locale, uuid, learnLanguageAlpha3, new AlphabetData(characters)).map(AlphabetDataMapper.INSTANCE);
    }

    /**
     * A single enum constant gives one shared stateless Function instance.
     */
    private enum AlphabetDataMapper implements Function<AlphabetData, Characters> {
        INSTANCE;

        @Override
        public Characters apply(AlphabetData data) {
            return data.getAlphabet();
        }
    }
}
