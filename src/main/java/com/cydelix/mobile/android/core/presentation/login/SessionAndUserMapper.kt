/*
 * Builds the step that turns a freshly received Auth into a ready session. EmailLoginUseCaseImpl
 * passes it to flatMapCompletable on its login result.
 */
package com.cydelix.mobile.android.core.presentation.login

import com.cydelix.mobile.android.core.common.util.languageCode
import com.cydelix.mobile.android.core.data.entities.Auth
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.domain.push.PushProvider
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.UserService
import com.cydelix.mobile.android.core.domain.usecases.SessionUseCase
import com.cydelix.mobile.android.core.presentation.utils.CrashlyticsUtil
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Stores the received auth, then refreshes the session, syncs the user
 * and registers the user with the push provider.
 */
fun getSessionAndUser(
    localeProvider: LocaleProvider,
    crashlyticsUtil: CrashlyticsUtil,
    authRepository: AuthService,
    sessionUseCase: SessionUseCase,
    userRepository: UserService,
    pushProvider: PushProvider,
): Function<Auth, CompletableSource> = Function<Auth, CompletableSource> { auth ->
    val locale = localeProvider.getLocale()
    // The crash-report user id is set as soon as an Auth arrives, before the auth is saved, and it
    // stays set even if a later step fails.
    crashlyticsUtil.setUserIdentifier(auth.uuid)
    // Each andThen step starts only after the previous one has completed, so the first error skips
    // the rest. The last step calls pushProvider.loginUser for every user that observeUser emits.
    authRepository.saveAuth(auth)
        .andThen(sessionUseCase.refresh())
        .andThen(userRepository.syncUser(locale.languageCode))
        .andThen(
            userRepository
                .observeUser()
                .flatMapCompletable { user -> pushProvider.loginUser(user) }
        )
}
