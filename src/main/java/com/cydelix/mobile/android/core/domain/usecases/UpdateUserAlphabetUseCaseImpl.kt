/*
 * Updates the user's stored alphabet for the current language combination and signed-in user.
 * update zips the current combination with the auth value and merges them through CombineFunction
 * into one value carrying locale, userId and learnLanguage. It passes these, with the alphabet, to
 * userAlphabetRepository.update and drops that result, so callers see only completion or error.
 */
package com.cydelix.mobile.android.core.domain.usecases

import android.annotation.SuppressLint
import com.cydelix.mobile.android.core.data.entities.Characters
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.repositories.UserAlphabetRepository
import com.cydelix.mobile.android.core.domain.lessons.download.CombineFunction
import io.reactivex.Completable

class UpdateUserAlphabetUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val userAlphabetRepository: UserAlphabetRepository
) : UpdateUserAlphabetUseCase {

    @SuppressLint("CheckResult")
    override fun update(alphabet: Characters): Completable {
        // zipWith pairs one value from each source, so the repository update runs once, and an
        // error from either source skips it.
        return languageCombinationRepository.getCurrent()
            .zipWith(authRepository.observeAuth(), CombineFunction()::combine)
            .flatMapSingle { languageCombinationAndAuth ->
                userAlphabetRepository.update(
                    languageCombinationAndAuth.locale,
                    languageCombinationAndAuth.userId,
                    languageCombinationAndAuth.learnLanguage,
                    alphabet
                )
            }
            .ignoreElement()
    }
}
