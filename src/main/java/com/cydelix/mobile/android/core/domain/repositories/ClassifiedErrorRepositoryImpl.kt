package com.cydelix.mobile.android.core.domain.repositories

import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies
import com.cydelix.mobile.android.core.data.classifiederror.local.ClassifiedErrorLocalStorage
import com.cydelix.mobile.android.core.data.classifiederror.local.ClassifiedErrorStorageKey
import com.cydelix.mobile.android.core.data.classifiederror.net.ClassifiedErrorService
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedErrorData
import com.cydelix.mobile.android.core.data.utils.combiner.Combiners
import io.reactivex.Single

/**
 * Stored errors are keyed by locale and learn language only, so every user and lesson of a
 * language pair shares one entry. The backend call still gets the uuid and the lesson include id.
 */
class ClassifiedErrorRepositoryImpl(
    private val localStorage: ClassifiedErrorLocalStorage,
    private val service: ClassifiedErrorService,
    private val policy: CachePolicies.Expiry
) : ClassifiedErrorRepository {

    /**
     * The stored errors of the language pair are used while the policy keeps them, otherwise the
     * backend's are fetched and stored; when that fails too, the ones bundled in the assets.
     */
    override fun get(locale: String, learnLanguage: String, uuid: String, lessonIncludeId: String): Single<ClassifiedErrorData> =
        ClassifiedErrorStorageKey(locale, learnLanguage).let {
            // Any failure ends in the bundled errors: a failed fetch, or one with nothing stored.
            Combiners.combine(
                policy,
                localStorage.get(it),
                service.get(locale, learnLanguage, uuid, lessonIncludeId),
                localStorage.update(it),
                localStorage.metadata(it)
            ).onErrorResumeNext(localStorage.getFromAssets(it))
        }
}
