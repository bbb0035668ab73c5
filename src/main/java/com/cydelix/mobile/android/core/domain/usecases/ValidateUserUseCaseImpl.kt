/*
 * Validates a user by saving them under the locale of the current language combination. The user
 * is copied with that locale and passed to updateUser with the flag set to true. The result is
 * whatever user that update emits.
 */
package com.cydelix.mobile.android.core.domain.usecases

import android.annotation.SuppressLint
import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.repositories.UserService
import io.reactivex.Single

internal class ValidateUserUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val userRepository: UserService
) : ValidateUserUseCase {

    @SuppressLint("CheckResult")
    override fun validate(user: User): Single<User> {
        return languageCombinationRepository
            .getCurrent()
            .flatMapSingle {
                // The locale goes both as an argument and inside the copy, so the two always
                // match, and the caller's user object is left unchanged.
                userRepository.updateUser(
                    it.locale,
                    true,
                    user.copy(locale = it.locale)
                )
            }
    }
}
