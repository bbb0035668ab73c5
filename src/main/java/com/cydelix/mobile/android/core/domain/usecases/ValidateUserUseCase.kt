package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.User
import io.reactivex.Single

/**
 * Brings a user in line with the current language combination.
 */
interface ValidateUserUseCase {
    /**
     * Callers go on with the emitted user, not the argument.
     */
    fun validate(user: User): Single<User>
}
