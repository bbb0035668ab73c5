/*
 * Implements the last onboarding page's action, which fetches the learner's active course and then
 * opens the course list for it.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels

import com.cydelix.mobile.android.core.domain.usecases.GetActiveCourseUseCase
import com.cydelix.mobile.android.core.presentation.course.commands.DisplayCourseListCommand
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class HispanicOnboardingFinalPageViewModelImpl(
    private val displayCourseListCommand: DisplayCourseListCommand,
    private val getActiveCourseUseCase: GetActiveCourseUseCase
) : HispanicOnboardingFinalPageViewModel {

    /**
     * Hands navigation to DisplayCourseListCommand with the overview of the learner's active
     * course, and keeps no state of its own.
     */
    override fun goToCoursesOverview() {
        // The fetch runs on the io scheduler and the result is delivered on the main thread, so
        // the command runs on the UI thread. On error the code only logs, so no navigation happens
        // and nothing is shown to the user.
        getActiveCourseUseCase.get()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activeCourse ->
                displayCourseListCommand.execute(DisplayCourseListCommand.Args(activeCourse.activeCourseOverview.id))
            }, { error -> Timber.e(error, "Failed to get the active course") })
    }

}
