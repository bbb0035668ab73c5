/*
 * Drives the splash screen as a lifecycle observer. On create it runs upgrades, reports a
 * notification click, prefetches legal pages for the current locale and schedules three background
 * jobs. On start it increments a session counter, fetches remote config and then checks the client
 * config status. That status decides whether an update screen appears and whether a silent relogin
 * follows. The relogin's route picks the next screen, and a failed relogin falls back to
 * registration, login, onboarding or welcome. Subscriptions added to the shared disposables are
 * cancelled on stop, and the next start runs the whole chain again.
 */
package com.cydelix.mobile.android.core.presentation.splashscreen.viewmodels

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Intent
import com.cydelix.mobile.android.core.common.util.LocaleUtils
import com.cydelix.mobile.android.core.data.entities.AppStatus
import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.data.legal.file.LegalPage
import com.cydelix.mobile.android.core.data.legal.remote.LegalPageLoader
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.domain.http.ServerException
import com.cydelix.mobile.android.core.domain.jobs.SendReviewVocabularyUpdatesJobScheduler
import com.cydelix.mobile.android.core.domain.jobs.SendUnsyncedCompletionsJobScheduler
import com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJobScheduler
import com.cydelix.mobile.android.core.domain.repositories.ClientConfigService
import com.cydelix.mobile.android.core.domain.tracking.LocalNotificationEvents
import com.cydelix.mobile.android.core.domain.usecases.WarmUpUserDataUseCase
import com.cydelix.mobile.android.core.presentation.MainActivitySplashScreenWrapper
import com.cydelix.mobile.android.core.presentation.app_update.action.DeprecatedUpdateAction
import com.cydelix.mobile.android.core.presentation.app_update.action.MustUpdateAction
import com.cydelix.mobile.android.core.presentation.app_update.action.ShouldUpdateAction
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoute
import com.cydelix.mobile.android.core.presentation.base.routing.IsDeepLink
import com.cydelix.mobile.android.core.presentation.base.routing.Router
import com.cydelix.mobile.android.core.presentation.base.routing.singleRoute
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig
import com.cydelix.mobile.android.core.presentation.login.ReloginUseCase
import com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigation
import com.cydelix.mobile.android.core.presentation.upgrades.UpgradeRunner
import com.cydelix.mobile.android.core.presentation.notification.ReminderScheduler
import com.cydelix.mobile.android.core.presentation.onboarding.navigation.DisplayOnboardingScreenCommand
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator
import com.cydelix.mobile.android.core.presentation.splashscreen.utils.NavigateFromStartScreen
import com.cydelix.mobile.android.core.presentation.welcome.navigation.WelcomeNavigator
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SplashViewModelImpl(
    private val migrator: UpgradeRunner,
    private val legalService: LegalPageLoader,
    private val localeProvider: LocaleProvider,
    private val warmupReviewSessionsJobScheduler: WarmupReviewSessionsJobScheduler,
    private val sessionCounter: Preference<Long>,
    private val notificationEvents: LocalNotificationEvents,
    private val remoteConfig: RemoteConfig,
    private val clientConfigRepository: ClientConfigService,
    private val displayAppMustUpdateScreenCommand: MustUpdateAction,
    private val displayAppShouldUpdateScreenCommand: ShouldUpdateAction,
    private val displayAppDeprecatedScreenCommand: DeprecatedUpdateAction,
    private val reloginUseCase: ReloginUseCase,
    private val cydelixRouter: Router<Intent, *, Pair<CydelixRoute, User>>,
    private val notificationScheduler: ReminderScheduler,
    private val displayWelcomeScreenCommand: WelcomeNavigator,
    private val displayRegistrationScreenCommand: RegistrationNavigator,
    private val displayLoginScreenCommand: LoginNavigation,
    private val navigateFromStartScreen: NavigateFromStartScreen,
    private val sendReviewVocabularyUpdatesJobScheduler: SendReviewVocabularyUpdatesJobScheduler,
    private val sendUnsyncedCompletionsJobScheduler: SendUnsyncedCompletionsJobScheduler,
    private val warmUpUserDataUseCase: WarmUpUserDataUseCase,
    private val mainActivity: MainActivitySplashScreenWrapper,
    private val displayOnboardingScreenCommand: DisplayOnboardingScreenCommand,
    private val isRegistrationDeepLink: IsDeepLink,
    private val isLoginDeepLink: IsDeepLink
) : SplashViewModel {

    // Collects the subscriptions from the start chain, the client config check and the relogin.
    // onStop clears it rather than disposing it, so the same container stays usable on the next
    // start.
    private val disposables = CompositeDisposable()
    // Passed to localNotificationClicked during create. Nothing in this class sets it, so it stays
    // false unless it is assigned through the interface.
    override var hasFlagLoggedIn = false

    /**
     * This method will be called whenever the [Lifecycle] reaches Lifecycle.Event.ON_CREATE
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Runs synchronously before the other create steps, so the upgrades finish before any of
        // them start.
        migrator.runUpgrades()
        notificationEvents.localNotificationClicked(hasFlagLoggedIn)
        fetchLegalPages()
        sendReviewVocabularyUpdatesJobScheduler.schedule()
        sendUnsyncedCompletionsJobScheduler.schedule()
        warmupReviewSessionsJobScheduler.schedule()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        incrementSessionCounter()

        // The client config check starts only after this fetch completes. doOnSubscribe registers
        // the subscription, so a stop before completion cancels it and the check never runs.
        remoteConfig
            .fetch()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe { checkForUpdate() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Cancels only the registered subscriptions. The legal page fetches and the cache warm-up
        // are not registered, so they keep running after a stop.
        disposables.clear()
    }

    /**
     * We send the locale at the fetching query to get the correct legal content.
     */
    private fun fetchLegalPages() {
        // Sends one request per LegalPage value, each with the locale's language code. Both the
        // result and the error are discarded, so this only triggers the loader's own work and
        // nothing is tracked for cancellation.
        LegalPage.values().forEach { page ->
            legalService.fetch(LocaleUtils.getLanguageCode(localeProvider.getLocale()), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        }
    }

    private fun incrementSessionCounter() {
        // Read-modify-write on the stored value, for example 4 becomes 5. It runs on every start,
        // including a return from the background.
        sessionCounter.set(sessionCounter.get() + 1)
    }

    private fun checkForUpdate() {
        val disposable = clientConfigRepository
            .fetchClientConfig(LocaleUtils.getLanguageCode(localeProvider.getLocale()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ clientConfig ->
                when (clientConfig.status) {
                    // With OK or SHOULD_UPDATE the flow goes on to login. With MUST_UPDATE or
                    // DEPRECATED it stops at the update screen, and this class does not hide the
                    // loading indicator in that case. Any other status does nothing.
                    AppStatus.OK -> silentLogin()
                    AppStatus.SHOULD_UPDATE -> {
                        displayAppShouldUpdateScreenCommand.run()
                        silentLogin()
                    }
                    AppStatus.MUST_UPDATE -> displayAppMustUpdateScreenCommand.run()
                    AppStatus.DEPRECATED -> displayAppDeprecatedScreenCommand.run()
                    else -> Unit
                }
            }, {
                // A failed config fetch does not block the user; it continues to login the same
                // way an OK status does.
                Timber.e(it, "Failed to get client config")
                silentLogin()
            })
        disposables.add(disposable)
    }

    @SuppressLint("CheckResult")
    private fun silentLogin() {
        // Throws if the activity wrapper has no intent, so an intent must be present by the time
        // the config check finishes.
        val intent = mainActivity.intent!!

        // The route is requested only after the relogin completes, and a relogin error skips
        // routing and goes straight to the error branch. doAfterTerminate hides the loading
        // indicator after either outcome.
        reloginUseCase.relogin()
            .andThen(cydelixRouter.singleRoute(intent))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .doAfterTerminate { mainActivity.hideLoading() }
            .subscribe({ route ->
                warmUpCache()
                // Receives the shared disposables, so subscriptions it starts are also cancelled
                // on stop.
                navigateFromStartScreen.displayScreens(route.first, route.second, disposables)
                notificationScheduler.schedule()
            }, { throwable ->
                if (throwable !is ServerException.HttpError || throwable.code != 403) {
                    Timber.e(throwable, "Failed to silent login user")
                }

                // Reminders are scheduled on both branches, so a failed login still schedules
                // them.
                notificationScheduler.schedule()
                // Checked in order, and the first match wins. For example, an intent that matches
                // both deep links opens registration. The remote flag is consulted only when
                // neither deep link matches.
                when {
                    isRegistrationDeepLink.evaluate(intent) -> displayRegistrationScreenCommand.run()
                    isLoginDeepLink.evaluate(intent) -> displayLoginScreenCommand.run()
                    remoteConfig.getBoolean("new_product_tour") ->
                        displayOnboardingScreenCommand.execute()
                    else -> displayWelcomeScreenCommand.run()
                }
            })
    }

    // Not added to disposables, and both subscribe and observe happen on the io scheduler, so the
    // warm-up survives onStop. Only errors are logged.
    private fun warmUpCache() {
        warmUpUserDataUseCase.warmUp()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onError = { throwable ->
                Timber.e(throwable, "Failed to warm up cache")
            })
    }
}
