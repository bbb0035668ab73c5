/*
 * Compares two booleans for the current locale, learn language and account: the unlock state
 * stored in the graph and the one fetched now. A difference between them clears the user content
 * cache.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Compares whether the learn language is unlocked in the stored graph with what the backend says
 * now; when they differ, the cached user content no longer fits the subscription and is cleared.
 */
class SyncWorker(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val invalidateUserContentCacheUseCase: InvalidateUserContentCacheUseCase,
    private val graphRepository: GraphRepository
) : InvalidateUserContentCacheIfSubscriptionStatusChangedUseCase {

    /**
     * For example, stored false and fetched true give changed = true, so invalidate runs, while
     * true and true give false and nothing happens. zip subscribes to both sources, and if either
     * fails the Completable fails with nothing cleared. With no combination or account it
     * completes without asking the graph.
     */
    override fun invalidateIfSubscriptionStatusChanged(): Completable =
        languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .flatMapCompletable { lca ->
                Single.zip(
                    graphRepository.isUnlocked(lca.locale, lca.learnLanguage, lca.userId),
                    graphRepository.fetchUnlockState(lca.locale, lca.learnLanguage, lca.userId),
                    BiFunction { stored: Boolean, current: Boolean -> stored != current })
                    .flatMapCompletable { changed ->
                        if (changed) invalidateUserContentCacheUseCase.invalidate() else Completable.complete()
                    }
            }
            .subscribeOn(Schedulers.io())
}
