/*
 * Answers isPremium by loading the current language combination and user together. It then asks
 * graphRepository.fetchUnlockState, using the combination's locale and learnLanguageAlpha3 and the
 * user's uuid. That Boolean passes straight through. Errors are not caught here, and no scheduler
 * is set.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.repositories.UserService
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndUser
import io.reactivex.Single

class IsUserPremiumUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val userRepository: UserService,
    val graphRepository: GraphRepository
) : IsUserPremiumUseCase {
    override fun isPremium(): Single<Boolean> {
        // The lambda destructures the pair emitted by languageCombinationAndUser into combination
        // and user.
        return languageCombinationAndUser(languageCombinationRepository, userRepository)
            .flatMapSingle { (combination: LanguageCombination, user: User) ->
                graphRepository.fetchUnlockState(
                    locale = combination.locale,
                    learnLanguageAlpha3 = combination.learnLanguageAlpha3,
                    uuid = user.uuid
                )
            }
    }
}
