package com.cydelix.mobile.android.core.presentation.splashscreen.utils

import android.content.Context
import com.cydelix.mobile.android.core.common.command.VoidCommand
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayConfig
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayMode
import com.cydelix.mobile.android.core.presentation.base.factories.ExecuteCommandWithLanguageCombinationUseCase
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoute
import com.cydelix.mobile.android.core.presentation.course.commands.DisplayCourseListCommand
import com.cydelix.mobile.android.core.presentation.courseoverview.commands.DisplayCourseOverviewListScreenCommand
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter
import com.cydelix.mobile.android.core.presentation.lessonlist.d.LessonListCommand
import com.cydelix.mobile.android.core.presentation.login.navigation.EmailConfirmationNavigation
import com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigation
import com.cydelix.mobile.android.core.presentation.onboarding.navigation.DisplayAutomaticDownloadExplanationScreenCommand
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator
import com.cydelix.mobile.android.core.presentation.rateapp.prompt.RateAppAction
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator
import com.cydelix.mobile.android.core.presentation.reviewitemlist.navigation.ReviewItemsNavigation
import com.cydelix.mobile.android.core.presentation.welcome.navigation.WelcomeNavigator
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.internal.disposables.DisposableContainer

/**
 * Shows the screens a route of the start leads to. Routes into the content (paywall, rating prompt,
 * course overviews, lesson lists) open on top of the home screen; routes into a course list first
 * switch to the language combination of the link. A route that leads plainly home takes a user
 * who has not confirmed the e-mail address to the e-mail confirmation instead, and shows the
 * automatic-download explanation over home on the first start that reaches it. Each start that
 * reaches home records the time of this open.
 */
class SplashScreenRouter(
    private val context: Context,
    private val lastAppOpenTimeStamp: Preference<Long>,
    private val welcomeNavigator: WelcomeNavigator,
    private val registrationNavigator: RegistrationNavigator,
    private val loginNavigation: LoginNavigation,
    private val homePresenter: HomePresenter,
    private val purchaseNavigator: PurchaseNavigator,
    private val rateAppAction: RateAppAction,
    private val displayAutomaticDownloadExplanationScreenCommand: DisplayAutomaticDownloadExplanationScreenCommand,
    private val emailConfirmationNavigation: EmailConfirmationNavigation,
    private val displayCourseListCommand: DisplayCourseListCommand,
    private val displayCourseOverviewListScreenCommand: DisplayCourseOverviewListScreenCommand,
    private val lessonListCommand: LessonListCommand,
    private val executeCommandWithLanguageCombinationUseCase: ExecuteCommandWithLanguageCombinationUseCase,
    private val reviewItemsNavigation: ReviewItemsNavigation
) : NavigateFromStartScreen {

    /**
     * Both user and disposables may be null. A null user skips the e-mail check and goes home;
     * null disposables leave the language-switching work tied to nothing.
     */
    override fun displayScreens(route: CydelixRoute, user: User?, disposables: DisposableContainer?) {
        when (route) {
            CydelixRoute.Welcome -> welcomeNavigator.run()
            CydelixRoute.Anonymous -> registrationNavigator.run()
            CydelixRoute.Login -> loginNavigation.run()
            CydelixRoute.ReviewManager -> reviewItemsNavigation.run()
            is CydelixRoute.CourseList -> executeWith(route.languageCombination, disposables, object : VoidCommand {
                override fun execute() = displayCourseListCommand.execute(route.args)
            })
            CydelixRoute.Paywall -> {
                // Home first, so the paywall is shown over it; this also records the time of this
                // open.
                openHome()
                purchaseNavigator.accept(DisplayConfig(DisplayMode.FULL_SCREEN))
            }
            CydelixRoute.RatingPrompt -> {
                openHome()
                rateAppAction.run()
            }
            is CydelixRoute.CourseOverviewList -> {
                // Home is shown at once; the overview list follows through the language switch,
                // bound to the start screen's disposables.
                openHome()
                executeWith(route.languageCombination, disposables, displayCourseOverviewListScreenCommand)
            }
            is CydelixRoute.LessonList -> {
                openHome()
                executeWith(route.languageCombination, disposables, object : VoidCommand {
                    override fun execute() = lessonListCommand.accept(route.args)
                })
            }
            else -> when {
                // openHome is not called on this branch, so an open that goes to the e-mail
                // confirmation records no time stamp.
                user != null && !user.hasCompletedOnboarding() -> emailConfirmationNavigation.run()
                // openHome runs as the condition: it always shows home, and it adds the download
                // explanation only when it returns true on the first recorded open.
                openHome() -> displayAutomaticDownloadExplanationScreenCommand.execute()
            }
        }
    }

    /** Shows home and records the time of this open; true when no open had been recorded before. */
    private fun openHome(): Boolean {
        // Only a stored 0 counts as the first open; any earlier time stamp, however old, does not.
        val firstOpen = lastAppOpenTimeStamp.get() == 0L
        // Written before home runs, so a later call in the same start already sees a non-zero
        // value.
        lastAppOpenTimeStamp.set(System.currentTimeMillis())
        homePresenter.run()
        return firstOpen
    }

    /**
     * The command runs in the language combination of the link; the work stops with the
     * disposables of the start screen, when there are any.
     */
    private fun executeWith(languageCombination: LanguageCombination, disposables: DisposableContainer?, command: VoidCommand) {
        val disposable = executeCommandWithLanguageCombinationUseCase.executeWith(context, languageCombination, command)
        // Without disposables, nothing stops this work when the start screen goes.
        disposables?.add(disposable)
    }
}
