/*
 * Re-establishes a session: the session is refreshed, the user is synced with the device language,
 * and the stored auth uuid is passed to crash reporting and tracking before the user is logged
 * into the push provider. If any step fails, the push provider switches to an anonymous user. The
 * chain then completes anyway when a user and auth are still stored. Both push logins are separate
 * subscriptions whose outcome never affects the returned Completable.
 */
package com.cydelix.mobile.android.core.presentation.login

import com.cydelix.mobile.android.core.common.tracking.Tracker
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty
import com.cydelix.mobile.android.core.common.util.LocaleUtils
import com.cydelix.mobile.android.core.data.entities.Auth
import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.domain.push.PushProvider
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.UserService
import com.cydelix.mobile.android.core.domain.usecases.SessionUseCase
import com.cydelix.mobile.android.core.presentation.utils.CrashlyticsUtil
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class ReloginUseCaseImpl(
    private val localeProvider: LocaleProvider,
    private val sessionUseCase: SessionUseCase,
    private val userRepository: UserService,
    private val authRepository: AuthService,
    private val crashlyticsUtil: CrashlyticsUtil,
    private val tracker: Tracker,
    private val pushProvider: PushProvider
) : ReloginUseCase {

    /**
     * Each andThen starts only after the previous step completes; an empty observeAuth makes
     * toSingle fail with NoSuchElementException, handled like any other failure.
     */
    override fun relogin(): Completable =
        sessionUseCase
            .refresh()
            .andThen(userRepository.syncUser(LocaleUtils.getLanguageCode(localeProvider.getLocale())))
            .andThen(authRepository.observeAuth().toSingle())
            .doOnSuccess {
                // Runs only after all earlier steps succeeded; an exception thrown here also
                // reaches doOnError and the fallback.
                crashlyticsUtil.setUserIdentifier(it.uuid)
                tracker.track(UserProperty.TrackingEventFactory.create(it.uuid))
                loginCurrentUserInPushProvider(userRepository, pushProvider)
            }
            .ignoreElement()
            .doOnError { loginAnonymousUserInPushProvider(pushProvider) }
            .onErrorResumeNext(
                completeIfUserAndAuthAvailable(userRepository, authRepository, crashlyticsUtil)
            )
}

/**
 * An empty observeUser completes without calling loginUser; failures are only logged.
 */
private fun loginCurrentUserInPushProvider(userRepository: UserService, pushProvider: PushProvider) {
    userRepository.observeUser()
        .flatMapCompletable { pushProvider.loginUser(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe({
        }, {
            Timber.e(it, "Failed to login user to emarsys")
        })
}

/**
 * Called from doOnError, which sits before onErrorResumeNext, so this runs even when the fallback
 * lets relogin complete.
 */
private fun loginAnonymousUserInPushProvider(pushProvider: PushProvider) {
    pushProvider
        .loginAnonymousUser()
        .observeOn(Schedulers.io())
        .subscribe({
        }, {
            Timber.e(it, "Failed to login user anonymously in our push provider")
        })
}

// Completes if a user and auth are still stored, otherwise rethrows the original error.
private fun completeIfUserAndAuthAvailable(
    userRepository: UserService,
    authRepository: AuthService,
    crashlyticsUtil: CrashlyticsUtil
) = Function<Throwable, CompletableSource> { throwable: Throwable ->
    return@Function Maybe
        .zip(userRepository.observeUser(), authRepository.observeAuth(),
            BiFunction<User, Auth, Boolean> { _, auth: Auth ->
                crashlyticsUtil.setUserIdentifier(auth.uuid)
                // The zip emits true only when both sources emit; if either is empty,
                // toSingle(false) gives false, and an error gives false via onErrorReturnItem.
                true
            })
        .toSingle(false)
        .onErrorReturnItem(false)
        .flatMapCompletable { hasUserAndAuth: Boolean ->
            if (hasUserAndAuth)
                // Otherwise the original relogin error is rethrown, not any error from the lookup.
                Completable.complete()
            else
                Completable.error(throwable)
        }
}
