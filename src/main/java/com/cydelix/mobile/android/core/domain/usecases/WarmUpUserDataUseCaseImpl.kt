/*
 * Warms up user data. It resolves the current language combination and auth data, then passes
 * locale, learning language and user id to the Warmable, whose Completable becomes the result.
 * Unlike the cancel use cases, it chains with flatMapCompletable, so completion waits for the
 * warm-up to finish and carries its errors. Subscription happens on the io scheduler.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.repositories.warmable.Warmable
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

internal class WarmUpUserDataUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val warmable: Warmable
) : WarmUpUserDataUseCase {

    override fun warmUp(): Completable {
        return languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .flatMapCompletable {
                // The argument order is interface language, learning language, user id, and it
                // must match the Warmable signature.
                warmable.warmUp(
                    it.locale, it.learnLanguage, it.userId
                )
            }
            .subscribeOn(Schedulers.io())
    }
}
