/*
 * Runs all sign-out clean-up steps together, then clears the user identifiers kept for crash
 * reporting and tracking.
 */
package com.cydelix.mobile.android.core.presentation.login

import com.cydelix.mobile.android.core.common.tracking.Tracker
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty
import com.cydelix.mobile.android.core.domain.push.PushProvider
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.usecases.ResetTask as ClearUserDataUseCase
import com.cydelix.mobile.android.core.presentation.login.oauth.SocialLoginFlow
import com.cydelix.mobile.android.core.presentation.utils.CrashlyticsUtil
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.functions.Consumer

/**
 * The five steps given to mergeArrayDelayError are all subscribed at once, and a failing step does
 * not cancel the others. An error surfaces only after every step has ended, and several errors are
 * combined into one.
 */
class LogoutUseCaseImpl(
    private val authRepository: AuthService,
    private val facebookSocialLoginFlow: SocialLoginFlow,
    private val googleSocialLoginFlow: SocialLoginFlow,
    private val clearUserDataUseCase: ClearUserDataUseCase,
    private val pushProvider: PushProvider,
    private val crashlyticsUtil: CrashlyticsUtil,
    private val tracker: Tracker,
) : LogoutUseCase {
    // Failures of the single steps are logged and swallowed, so logout always completes.
    override fun logout(): Completable =
        Completable
            .mergeArrayDelayError(
                authRepository.clearAuth(),
                facebookSocialLoginFlow.logout(),
                googleSocialLoginFlow.logout(),
                clearUserDataUseCase.execute(),
                pushProvider.logoutUser(),
            )
            .doOnError(LogoutFailureHandler)
            .onErrorComplete()
            .doOnComplete {
                // This runs after onErrorComplete, so both identifiers are reset to null even when
                // some clean-up step failed.
                crashlyticsUtil.setUserIdentifier(null)
                tracker.track(UserProperty.TrackingEventFactory.userPropertyUuid(null))
            }

    /**
     * Consumer passed to doOnError. It receives the single or combined error before that error is
     * turned into completion.
     */
    internal object LogoutFailureHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t, "Failed to logout properly")
        }
    }
}
