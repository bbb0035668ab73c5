/*
 * Changes the current language combination and clears the stored current lesson first. setCurrent
 * is only subscribed after deleteCurrentLesson completes. If the delete fails, the new combination
 * is not stored and the Single emits that error.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.domain.repositories.CourseRepository
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import io.reactivex.Single

class StoreLanguageCombinationUseCaseImpl(
    private val courseRepository: CourseRepository,
    private val languageCombinationRepository: LanguageCombinationSource
) : StoreLanguageCombinationUseCase {

    override fun store(languageCombination: LanguageCombination): Single<LanguageCombination> {
        return courseRepository.deleteCurrentLesson().andThen(languageCombinationRepository.setCurrent(languageCombination))
    }

}
