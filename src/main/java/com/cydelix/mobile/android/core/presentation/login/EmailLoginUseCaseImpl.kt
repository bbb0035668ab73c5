/*
 * Signs a user in with email and password, then hands the returned Auth to getSessionAndUser,
 * which stores it and prepares the session, the user and the push registration. Nothing after the
 * login call runs unless that call succeeds.
 */
package com.cydelix.mobile.android.core.presentation.login

import com.cydelix.mobile.android.core.common.util.languageCode
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.domain.push.PushProvider
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.UserService
import com.cydelix.mobile.android.core.domain.usecases.SessionUseCase
import com.cydelix.mobile.android.core.presentation.utils.CrashlyticsUtil
import io.reactivex.Completable

class EmailLoginUseCaseImpl(
    private val localeProvider: LocaleProvider,
    private val authRepository: AuthService,
    private val crashlyticsUtil: CrashlyticsUtil,
    private val sessionUseCase: SessionUseCase,
    private val userRepository: UserService,
    private val pushProvider: PushProvider,
) : EmailLoginUseCase {
    /**
     * The current locale's language code is sent with the credentials. An error from login ends
     * the chain before any auth is saved, so the caller receives that error.
     */
    override fun login(email: String, password: String): Completable =
        authRepository.login(email, password, localeProvider.getLocale().languageCode)
            .flatMapCompletable(
                getSessionAndUser(
                    localeProvider,
                    crashlyticsUtil,
                    authRepository,
                    sessionUseCase,
                    userRepository,
                    pushProvider,
                )
            )
}
