/*
 * Contract for remembering survey ids, with checks and writes run asynchronously.
 */
package com.cydelix.mobile.ethnioandroid.internal.local

import io.reactivex.Completable
import io.reactivex.Single

interface Store {

    fun isStored(surveyId: String): Single<Boolean>

    fun store(surveyId: String): Completable
}
