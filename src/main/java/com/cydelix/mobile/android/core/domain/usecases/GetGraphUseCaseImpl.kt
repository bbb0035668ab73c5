/*
 * Loads the user's graph for the current language combination and user. Language and auth data are
 * fetched first. The locale, learn language and user ID then go to the graph repository.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Graph
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Single

class GetGraphUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val graphRepository: GraphRepository,
) : GetGraphUseCase {

    override fun get(): Single<Graph> {
        // Because the return type is Single, empty language or auth data surfaces here as a
        // NoSuchElementException error.
        return languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .flatMapSingle {
                graphRepository.get(it.locale, it.learnLanguage, it.userId)
            }
    }
}
