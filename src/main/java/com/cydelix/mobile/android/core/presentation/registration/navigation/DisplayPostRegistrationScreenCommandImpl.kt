/*
 * Chooses the screen shown after registration by fetching the user's language combination in the
 * background and branching on the result. The fetch runs on the io scheduler, and its result or
 * error is delivered on the main thread. The onboarding screen is chosen by a remote flag together
 * with the locale and the language being learned. Otherwise Args.showEmailConfirmation picks email
 * confirmation over home. If the fetch fails, only that flag decides.
 */
package com.cydelix.mobile.android.core.presentation.registration.navigation

import android.annotation.SuppressLint
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.navigation.DisplayHispanicOnboardingScreenCommand
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter as DisplayHomeScreenCommand
import com.cydelix.mobile.android.core.presentation.login.navigation.EmailConfirmationNavigation as DisplayEmailConfirmationScreenCommand
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Keeps no state of its own, so each execute call starts an independent fetch.
 */
class DisplayPostRegistrationScreenCommandImpl(
    private val getLanguageCombinationUseCase: LanguageCombinationUseCase,
    private val displayHispanicOnboardingScreenCommand: DisplayHispanicOnboardingScreenCommand,
    private val displayEmailConfirmationScreenCommand: DisplayEmailConfirmationScreenCommand,
    private val displayHomeScreenCommand: DisplayHomeScreenCommand,
    private val remoteConfig: RemoteConfig
) : DisplayPostRegistrationScreenCommand {

    /**
     * The Disposable returned by subscribe is discarded, so nothing here can cancel a pending
     * fetch.
     */
    @SuppressLint("CheckResult")
    override fun execute(args: Args) {
        // Because observeOn switches to the main thread, every display command below runs on the
        // main thread.
        getLanguageCombinationUseCase.fetchLanguageCombinations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { languageCombination: LanguageCombination ->
                    when {
                        // US users with Spanish as display language learning English get a dedicated onboarding
                        remoteConfig.getBoolean("is_us_user") && languageCombination.locale == "es" && languageCombination.learnLanguageAlpha3 == "ENG" ->
                            displayHispanicOnboardingScreenCommand.execute()
                        // Reached only when the onboarding condition fails. For example, locale
                        // "es" learning "FRA" with showEmailConfirmation true opens email
                        // confirmation.
                        args.showEmailConfirmation ->
                            displayEmailConfirmationScreenCommand.run()
                        else ->
                            displayHomeScreenCommand.run()
                    }
                },
                { throwable: Throwable ->
                    timber.log.Timber.e(throwable, "Failed to get the current language")
                    // Mirrors the last two branches of the success path, so a failed fetch never
                    // shows the onboarding screen.
                    if (args.showEmailConfirmation) displayEmailConfirmationScreenCommand.run() else displayHomeScreenCommand.run()
                }
            )
    }
}
