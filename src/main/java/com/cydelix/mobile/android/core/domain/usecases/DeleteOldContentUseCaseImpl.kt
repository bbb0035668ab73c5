/*
 * Deletes the learn-language directory and then the courses directory. deleteRecursively reports
 * failure by returning false, which is ignored here, so the second delete runs even if the first
 * fails.
 */
package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable
import java.io.File

class DeleteOldContentUseCaseImpl(
    private val learnLanguageLocalStorageDir: File,
    private val coursesLocalStorageDir: File
) : DeleteOldContentUseCase {

    override fun deleteAll(): Completable = Completable.fromCallable {
        learnLanguageLocalStorageDir.deleteRecursively()
        coursesLocalStorageDir.deleteRecursively()
    }
}
