/*
 * Bridges the alphabet DAO and the app's Characters value. Reads load the stored rows for one user
 * and language lazily inside a Maybe and convert them to Characters. Saves turn a set of character
 * strings into rows and write them all at once.
 */
package com.cydelix.mobile.android.core.data.alphabet.local;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.cydelix.mobile.android.core.data.entities.Characters;
import com.cydelix.mobile.android.core.data.entities.CharacterValue;
import com.cydelix.mobile.android.core.data.entities.alphabet.UserAlphabetEntry;

import kotlin.collections.CollectionsKt;

public class AlphabetRepositoryImpl implements AlphabetRepository {

    private final AlphabetDao dao;

    AlphabetRepositoryImpl(AlphabetDao dao) {
        this.dao = dao;
    }

    @Override
    public Maybe<Characters> observeAlphabet(String uuid,
                                                        String learnLanguageAlpha3) {
        // The query runs on subscription, on the subscriber's thread. Because error recovery sits
        // before map, only errors from the fetch are screened, and a failure while building
        // Characters still reaches the subscriber.
        return Maybe.fromCallable(() -> fetchAlphabet(uuid, learnLanguageAlpha3))
                        .onErrorResumeNext(AlphabetRepositoryImpl::recoverFromError)
                        .map(AlphabetRepositoryImpl::toAlphabetEntity);
    }

    private List fetchAlphabet(String uuid, String learnLanguageAlpha3) throws Exception {
        List<UserAlphabetEntry> user = dao.findByUuidAndLanguage(uuid, learnLanguageAlpha3);

        // The no-rows case is signalled with NoSuchFieldException so that recoverFromError can
        // tell it apart from real failures and complete empty.
        if (user == null || user.isEmpty()) {
            throw new NoSuchFieldException("Cannot find user's alphabet with uuid: " + uuid + " and learn language: " + learnLanguageAlpha3);
        }

        return user;
    }

    private static MaybeSource<List> recoverFromError(Throwable error) throws Exception {
        // Example: a user with no rows gives an empty Maybe, while a database error is passed on
        // unchanged.
        if (error instanceof NoSuchFieldException) {
            return Maybe.empty();
        } else {
            return Maybe.error(error);
        }
    }

    private static Characters toAlphabetEntity(List it) throws Exception {
        Characters.UserAlphabetBuilder builder = Characters.builder();

        for (UserAlphabetEntry entry: (List<UserAlphabetEntry>) it) {
            builder = builder.addCharacter(CharacterValue.builder().setValue(entry.getCharacter()).build());
        }

        return builder.build();
    }

    @Override
    public void saveAlphabet(String uuid, String learnLanguageAlpha3, Set<String> characters) {
        // Writes synchronously on the calling thread, and each string becomes one row carrying the
        // same uuid and language.
        Set<UserAlphabetEntry> alphabet = toEntries(characters, learnLanguageAlpha3, uuid);
        dao.insertAll(alphabet);
    }

    private static UserAlphabetEntry createEntry(String uuid, String learnLanguage, String character) {
        return new UserAlphabetEntry(uuid, learnLanguage, character);
    }

    private Set<UserAlphabetEntry> toEntries(Set<String> characters, String learnLanguageAlpha3, String uuid) {
        return new HashSet<>(CollectionsKt.map(characters, character -> createEntry(uuid, learnLanguageAlpha3, character)));
    }
}
