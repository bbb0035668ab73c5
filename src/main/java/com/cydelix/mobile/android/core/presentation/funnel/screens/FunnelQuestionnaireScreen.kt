/*
 * Runs the onboarding questionnaire in a data-bound fragment that also serves as the view model's
 * router and back-press handler. Observers added when the binding is created let the view model
 * choose which ViewFlipper page is shown and set the text of the why-learning question. Item
 * clicks in each question list go to the view model's sequenceListener. When a launched activity
 * returns, an OK result opens registration. A cancelled result reads the learning stats, loads the
 * language combination off the main thread and tracks an aborted demo lesson.
 */
package com.cydelix.mobile.android.core.presentation.funnel.screens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import com.cydelix.mobile.android.core.appbase.host.ActivityHost
import com.cydelix.mobile.android.core.common.observable.ObservableField
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.domain.models.LessonPayload
import com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.lessonplayer.trainer.LearningStats
import com.cydelix.mobile.android.core.lessonplayer.trainer.ScoreCounter
import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.base.navigation.BackPressHandler
import com.cydelix.mobile.android.core.presentation.databinding.FunnelQuestionnaireBinding
import com.cydelix.mobile.android.core.presentation.funnel.adapters.QuestionnaireAdapter
import com.cydelix.mobile.android.core.presentation.funnel.viewmodels.FunnelQuestionnaireViewModel
import com.cydelix.mobile.android.core.presentation.funnel.views.QuestionView
import com.cydelix.mobile.android.da.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FunnelQuestionnaireScreen : DataBindingBaseFragment<FunnelQuestionnaireBinding, FunnelQuestionnaireViewModel>(),
    ActivityHost,
        BackPressHandler {

    /**
     * Both lateinit fields must be assigned before a cancelled result arrives, or reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var getLanguageCombinationUseCase: LanguageCombinationUseCase
    lateinit var funnelEvents: OnboardingTrackingSource

    /**
     * Each language-combination fetch hands its subscription to this consumer through
     * doOnSubscribe, and onPause calls clear on it.
     */
    private val disposableCollect = DisposingConsumer()

    override val layoutResource = R.layout.funnel_questionnaire_screen
    override val screenName = "FunnelQuestionnaireScreen"

    override fun onViewDataBindingCreated(binding: FunnelQuestionnaireBinding) {

        binding.setViewModel(viewModel)
        // This fragment is the view model's router and host, and its getIntent always returns
        // null.
        viewModel?.setRouter(this)

        viewModel?.addSelectedAnswerObserver(object : ObservableFieldObserver<Int>() {
            override fun onValueChanged(observable: ObservableField<Int>, value: Int?) {
                // The value is the index of the child to display, so 2 shows the third page. Null
                // values are skipped, and the null-safe view lookup makes changes that arrive
                // without a view do nothing.
                value?.let { page ->
                    view?.findViewById<ViewFlipper?>(R.id.funnel_setup_view_flipper)?.displayedChild = page
                }
            }
        })

        viewModel?.addQuestionTextObserver(object : ObservableFieldObserver<String>() {
            override fun onValueChanged(observable: ObservableField<String>, value: String?) {

                value?.let { questionValue ->
                    view?.findViewById<QuestionView?>(R.id.funnel_questionnaire_why_learning_language)
                        ?.setQuestion(questionValue)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only OK and CANCELED are handled, and the request code is never checked, so any other
        // result code is ignored whatever request it answers.
        when (resultCode) {
            Activity.RESULT_OK -> {
                viewModel?.openRegistration()
            }
            Activity.RESULT_CANCELED -> {
                // The demo lesson was left early: track how far the user got
                val targetCount = LearningStats.getTargetCount()
                val correctCount = LearningStats.getCorrectCount()
                val totalCount = LearningStats.getTotalCount()
                // A cancelled result may carry no intent. A missing intent or page extra is
                // reported as -1.
                val currentPage = data?.getIntExtra("com.cydelix.mobile.android.CURRENT_PAGE", -1) ?: -1
                val tutorial = data?.getParcelableExtra<LessonPayload?>("com.cydelix.mobile.android.TUTORIAL")

                // The fetch runs on the io scheduler and is delivered on the main thread. Errors
                // go to LanguageCombinationErrorHandler, which only logs, so nothing is tracked
                // when the fetch fails.
                getLanguageCombinationUseCase.fetchLanguageCombinations()
                    .doOnSubscribe(disposableCollect)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<LanguageCombination> {
                        override fun accept(languageCombination: LanguageCombination) {
                            onLanguageCombinationLoaded(languageCombination)
                        }

                        private fun onLanguageCombinationLoaded(languageCombination: LanguageCombination) {

                            // This is an exact, case-sensitive match against the locale, so "rus"
                            // or a null locale gives false.
                            val baseLanguagePreference = "RUS" == languageCombination.locale
                            // A missing tutorial counts no trainers, so no points are tracked.
                            val counter = ScoreCounter(tutorial?.trainers.orEmpty(), baseLanguagePreference)
                            // The level "beginner" and the trailing 1 are fixed. Only the counts,
                            // the page and the points come from the aborted lesson.
                            funnelEvents.trackDemoLessonAborted(
                                "beginner",
                                totalCount,
                                correctCount,
                                targetCount,
                                currentPage,
                                counter.points,
                                1)
                        }
                    },
                        LanguageCombinationErrorHandler
                    )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of the five question views gets its own adapter, but all of them share one
        // listener. With no view model the listener passed is null.
        view.findViewById<QuestionView?>(R.id.funnel_questionnaire_age)?.setQuestionnaireAdapter(
            QuestionnaireAdapter().setOnItemClickListener(viewModel?.sequenceListener)
        )
        view.findViewById<QuestionView?>(R.id.funnel_questionnaire_age_younger_than_7)
            ?.setQuestionnaireAdapter(
                QuestionnaireAdapter().setOnItemClickListener(viewModel?.sequenceListener)
            )
        view.findViewById<QuestionView?>(R.id.funnel_questionnaire_how_do_you_know_cydelix)
            ?.setQuestionnaireAdapter(
                QuestionnaireAdapter().setOnItemClickListener(viewModel?.sequenceListener)
            )
        view.findViewById<QuestionView?>(R.id.funnel_questionnaire_play_store)?.setQuestionnaireAdapter(
            QuestionnaireAdapter().setOnItemClickListener(viewModel?.sequenceListener)
        )
        view.findViewById<QuestionView?>(R.id.funnel_questionnaire_why_learning_language)
            ?.setQuestionnaireAdapter(
                QuestionnaireAdapter().setOnItemClickListener(viewModel?.sequenceListener)
            )

        viewModel?.onBackPressed()
    }

    /**
     * Navigation is left to the view model, and the call returns false when there is no view
     * model.
     */
    override fun onBackPressed() = viewModel?.navigateBack() ?: false

    override fun onPause() {
        disposableCollect.clear()
        super.onPause()
    }

    override fun getIntent(): Intent? = null

    /**
     * A single stateless object serves as the error consumer for every subscription in every
     * instance of this screen.
     */
    private object LanguageCombinationErrorHandler : Consumer<Throwable?> {
        override fun accept(e: Throwable?) {
            logError(e)
        }

        private fun logError(e: Throwable?) {
            timber.log.Timber.e(
                e,
                "Failed to get language combination in funnel"
            )
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = FunnelQuestionnaireScreen()
    }
}
