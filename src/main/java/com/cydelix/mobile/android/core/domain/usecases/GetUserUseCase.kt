/*
 * Contract exposing the current user, which may be absent.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.User
import io.reactivex.Maybe

interface GetUserUseCase {
    fun getUser(): Maybe<User>
}
