/*
 * Asks for a new session with the stored auth token and the device locale's language code, then
 * saves the session that comes back.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.common.util.LocaleUtils
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.SessionRepository
import io.reactivex.Completable

/**
 * Fails when no auth is stored.
 */
class SessionUseCaseImpl(
    private val localeProvider: LocaleProvider,
    private val authRepository: AuthService,
    private val sessionRepository: SessionRepository
) : SessionUseCase {

    /**
     * An empty auth turns into NoSuchElementException through toSingle. A failed request never
     * reaches saveSession.
     */
    override fun refresh(): Completable =
        authRepository.observeAuth()
            .toSingle()
            .flatMap { sessionRepository.requestSession(it.authToken, LocaleUtils.getLanguageCode(localeProvider.getLocale())) }
            .flatMapCompletable { sessionRepository.saveSession(it) }
}
