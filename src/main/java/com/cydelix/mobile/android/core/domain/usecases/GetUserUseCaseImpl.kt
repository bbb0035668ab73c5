/*
 * Reads the current user straight from the user service without further processing.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.domain.repositories.UserService
import io.reactivex.Maybe

class GetUserUseCaseImpl(
    private val userRepository: UserService
) : GetUserUseCase {

    /**
     * A Maybe that completes without a value means there is no user.
     */
    override fun getUser(): Maybe<User> =
        userRepository.observeUser()
}
