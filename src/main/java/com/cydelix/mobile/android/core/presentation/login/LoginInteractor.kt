package com.cydelix.mobile.android.core.presentation.login

import com.cydelix.mobile.android.core.common.util.languageCode
import com.cydelix.mobile.android.core.data.auth.LoginProvider
import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.domain.push.PushProvider
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.UserService
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.domain.usecases.SessionUseCase
import com.cydelix.mobile.android.core.presentation.login.oauth.OAuthAccessToken
import com.cydelix.mobile.android.core.presentation.utils.CrashlyticsUtil
import io.reactivex.Completable

/**
 * Signs in with the token of a social sign-in. The account that the provider's user gets (or
 * has) is given the current language combination; then the auth is handled as in the e-mail
 * login: stored, the session refreshed, the user synced and registered for push.
 */
class LoginInteractor(
    private val languageCombinationUseCase: LanguageCombinationUseCase,
    private val localeProvider: LocaleProvider,
    private val crashlyticsUtil: CrashlyticsUtil,
    private val authRepository: AuthService,
    private val sessionUseCase: SessionUseCase,
    private val userRepository: UserService,
    private val pushProvider: PushProvider,
) : OAuthLoginUseCase {

    /**
     * The language combination is fetched first; if that fails, the provider login never runs and
     * the Completable ends in that error. Two locales go out: the device's language code for the
     * request, and the combination's locale and learn language for the account. The auth that
     * loginWithUser yields is handed to the function getSessionAndUser builds from the same
     * dependencies.
     */
    override fun login(provider: LoginProvider, oAuthAccessToken: OAuthAccessToken): Completable =
        languageCombinationUseCase.fetchLanguageCombinations()
            .flatMap {
                // The provider's id of its user goes with the token (the header's AppId).
                authRepository.loginWithUser(
                    provider,
                    oAuthAccessToken.token,
                    oAuthAccessToken.id,
                    localeProvider.getLocale().languageCode,
                    User(locale = it.locale, learnLanguageAlpha3 = it.learnLanguageAlpha3)
                )
            }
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
