/*
 * Declares updating the user's alphabet as a Completable that ends on completion or error.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Characters
import io.reactivex.Completable

interface UpdateUserAlphabetUseCase {

    fun update(alphabet: Characters) : Completable
}
