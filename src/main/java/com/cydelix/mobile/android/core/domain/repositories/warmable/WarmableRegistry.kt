package com.cydelix.mobile.android.core.domain.repositories.warmable

import io.reactivex.Completable

/**
 * Warms all registered sources at once; one failing source does not stop the others.
 */
class WarmableRegistry(private val warmables: List<Warmable>) : Warmable {
    /**
     * An empty list completes at once; errors wait until every source has ended.
     */
    override fun warmUp(locale: String, learnLanguageAlpha3: String, uuid: String): Completable =
        Completable.mergeDelayError(warmables.map { it.warmUp(locale, learnLanguageAlpha3, uuid) })
}
