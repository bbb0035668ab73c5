package com.cydelix.mobile.android.core.data.reviewsession.local

import com.cydelix.mobile.android.core.data.entities.ReviewSession
import com.cydelix.mobile.android.core.data.utils.meta.FileTimestamps
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Consumer

/**
 * The review sessions kept on the device for one locale, learn language, account and exercise
 * type: the list the warm-up fetched ahead, or the last session fetched on its own.
 */
class ReviewSessionVocabularyStore(private val storage: ReviewSessionListLocalStorage) {

    /**
     * The first stored session; empty when none is stored.
     */
    fun getSession(key: ReviewSessionStorageKey): Maybe<ReviewSession> =
        storage.get(key)
            .filter { it.isNotEmpty() }
            .map { it.first() }

    /**
     * Stores one session in place of the stored list.
     */
    fun getProgress(key: ReviewSessionStorageKey): Consumer<ReviewSession> =
        Consumer { storage.update(key).accept(arrayOf(it)) }

    /**
     * Timestamps of the stored file, in the form Combiners.combine takes to judge expiry.
     */
    fun getPendingUpdates(key: ReviewSessionStorageKey): Maybe<FileTimestamps> = storage.metadata(key)

    /**
     * Replaces the list stored under key with these sessions, in order; getSession then returns
     * the first.
     */
    fun saveSessions(key: ReviewSessionStorageKey, sessions: List<ReviewSession>): Completable =
        storage.store(key, sessions.toTypedArray())

    /**
     * Checks storage directly without reading the stored list.
     */
    fun isStored(key: ReviewSessionStorageKey): Boolean = storage.contains(key)

    /**
     * True when a stored session tells of review items left beyond it.
     */
    fun hasRemaining(key: ReviewSessionStorageKey): Single<Boolean> =
        storage.get(key)
            .map { sessions -> sessions.any { it.vocabulary.remainingItemCount > 0 } }
            .toSingle(false)

    /**
     * Deletes the stored sessions of every key, not just one.
     */
    fun clearAll(): Completable = storage.clearAll()
}
