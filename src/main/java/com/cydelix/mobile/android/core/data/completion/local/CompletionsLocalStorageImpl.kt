/*
 * Implements completion storage over a DAO, wrapping its blocking calls in RxJava types so they
 * run on subscription.
 */
package com.cydelix.mobile.android.core.data.completion.local

import com.cydelix.mobile.android.core.data.entities.alphabet.UserCompletion
import io.reactivex.Completable
import io.reactivex.Observable

class CompletionsLocalStorageImpl(
    private val completionsDao: CompletionsDao
) : CompletionsLocalStorage {
    override fun createCompletion(completion: UserCompletion): Completable = Completable.fromCallable {
        completionsDao.insert(completion)
    }

    override fun updateCompletion(vararg completions: UserCompletion) {
        // Runs the insert at once on the caller's thread; nothing here defers it.
        completionsDao.insertAll(*completions)
    }

    /**
     * defer queries the DAO again on each subscription, not once when this method is called.
     */
    override fun getUnsyncedCompletions(): Observable<UserCompletion> = Observable.defer {
        Observable.fromIterable(completionsDao.findUnsynced())
    }
}
