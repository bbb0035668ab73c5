/*
 * Declares local persistence for user completions: deferred creation, synchronous bulk updates,
 * and a stream of those not yet synced.
 */
package com.cydelix.mobile.android.core.data.completion.local

import com.cydelix.mobile.android.core.data.entities.alphabet.UserCompletion
import io.reactivex.Completable
import io.reactivex.Observable

interface CompletionsLocalStorage {
    fun createCompletion(completion: UserCompletion): Completable
    fun updateCompletion(vararg completions: UserCompletion)
    fun getUnsyncedCompletions(): Observable<UserCompletion>
}
