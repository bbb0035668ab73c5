/*
 * Syncs the signed-in user's review vocabulary and then, if an alphabet was given, updates the
 * user's alphabet. updateVocabulary chains two Completables with andThen: the sync built from the
 * auth stream runs first on the io scheduler, and the alphabet update starts only after the sync
 * completes, so a sync error skips the alphabet step.
 */
package com.cydelix.mobile.android.core.domain.usecases

import android.annotation.SuppressLint
import com.cydelix.mobile.android.core.data.entities.Characters
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class UpdateReviewVocabularyUseCaseImpl(
    private val updateUserAlphabetUseCase: UpdateUserAlphabetUseCase,
    private val authRepository: AuthService,
    private val reviewSessionRepository: ReviewRepository
) : UpdateReviewVocabularyUseCase {

    override fun updateVocabulary(alphabet: Characters): Completable =
        updateVocabularyCompletable().andThen(updateAlphabet(alphabet))

    private fun updateAlphabet(alphabet: Characters): Completable {
        // Characters.EMPTY means no alphabet was chosen, so the user's alphabet is left unchanged
        // and this step completes at once.
        return if (alphabet == Characters.EMPTY) Completable.complete()
        else updateUserAlphabetUseCase.update(alphabet)
    }

    @SuppressLint("CheckResult")
    private fun updateVocabularyCompletable(): Completable {
        // Starts a vocabulary sync for the uuid of each auth value that observeAuth emits.
        return authRepository.observeAuth()
            .flatMapCompletable { reviewSessionRepository.syncVocabulary(it.uuid) }
            .subscribeOn(Schedulers.io())
    }
}
