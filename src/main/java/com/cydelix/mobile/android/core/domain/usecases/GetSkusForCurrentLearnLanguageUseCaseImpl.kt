/*
 * Looks up the SKUs for the active language combination. It first obtains the language combination
 * and the user together. It then queries the SKU service with values from both, plus the fixed
 * application id given at construction.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Sku
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.data.skus.SkusService
import com.cydelix.mobile.android.core.domain.repositories.UserService
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndUser
import io.reactivex.Single

class GetSkusForCurrentLearnLanguageUseCaseImpl(
    private val applicationId: String,
    private val languageCombinationRepository: LanguageCombinationSource,
    private val userRepository: UserService,
    private val skusRepository: SkusService
) : GetSkusForCurrentLearnLanguageUseCase {

    /**
     * Arguments go in the order application id, combination locale, user uuid, then learn-language
     * alpha-3 code, and that order must stay matched to getSkus. An error from either the combined
     * lookup or the SKU query ends the Single with that error.
     */
    override fun get(): Single<List<Sku>> =
        languageCombinationAndUser(languageCombinationRepository, userRepository)
            .flatMapSingle { (languageCombination, user) ->
                skusRepository.getSkus(
                    applicationId,
                    languageCombination.locale,
                    user.uuid,
                    languageCombination.learnLanguageAlpha3
                )
            }

}
