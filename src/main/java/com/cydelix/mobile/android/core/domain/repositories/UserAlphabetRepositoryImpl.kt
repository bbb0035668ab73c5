/*
 * Serves the user's alphabet from local storage and, when nothing is stored, fetches it remotely
 * and saves its character values as a set. warmUp runs the same fetch-and-save but discards the
 * result. update saves locally, then pushes remotely, and emits the given alphabet instead of an
 * error if either step fails.
 */
package com.cydelix.mobile.android.core.domain.repositories

import com.cydelix.mobile.android.core.data.alphabet.local.AlphabetRepository
import com.cydelix.mobile.android.core.data.alphabet.remote.AlphabetRemoteDataSource
import com.cydelix.mobile.android.core.data.entities.Characters
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class UserAlphabetRepositoryImpl(
    private val service: AlphabetRemoteDataSource,
    private val localStorage: AlphabetRepository
) : UserAlphabetRepository {
    /**
     * The backend is subscribed only when local storage completes empty; a local error passes
     * through without a fallback.
     */
    override fun get(locale: String, uuid: String, learnLanguageAlpha3: String): Maybe<Characters> =
        localStorage.observeAlphabet(uuid, learnLanguageAlpha3)
            .switchIfEmpty(loadFromBackend(locale, uuid, learnLanguageAlpha3))

    override fun warmUp(
        locale: String,
        learnLanguageAlpha3: String,
        uuid: String
    ): Completable = loadFromBackend(locale, uuid, learnLanguageAlpha3).ignoreElement()

    private fun loadFromBackend(
        locale: String,
        uuid: String,
        learnLanguageAlpha3: String
    ): Maybe<Characters> {
        // Only the character values are saved, so duplicates collapse and order is lost;
        // downstream still receives the fetched Characters unchanged.
        return service.fetchAlphabet(locale, uuid, learnLanguageAlpha3)
            .doOnSuccess { alphabet ->
                localStorage.saveAlphabet(
                    uuid,
                    learnLanguageAlpha3,
                    alphabet.characters.map { it.value }.toSet()
                )
            }
    }

    override fun update(
        locale: String,
        uuid: String,
        learnLanguageAlpha3: String,
        alphabet: Characters
    ): Single<Characters> {
        return Completable.fromCallable {
            localStorage.saveAlphabet(
                uuid,
                learnLanguageAlpha3,
                alphabet.characters.map { it.value }.toSet()
            )
        }.andThen(service.updateAlphabet(locale, uuid, learnLanguageAlpha3, alphabet))
            .onErrorReturnItem(alphabet)
    }
}
