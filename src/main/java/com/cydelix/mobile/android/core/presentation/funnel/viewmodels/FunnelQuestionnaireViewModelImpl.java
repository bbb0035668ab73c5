/*
 * Drives the onboarding questionnaire: selectedAnswer holds the index of the question on screen,
 * and each click the view reports reaches onSequenceChanged, which tracks the chosen option and
 * picks the next question. It goes from age to an exact-age question only after the first age
 * option, then how the user heard about the app, a Play Store question only after the app store
 * answer, then the reason to learn, after which a demo lesson or language selection opens. The
 * last three steps fetch the current language combination off the main thread. Each forward move
 * pushes the previous index on answerHistory for navigateBack.
 */
package com.cydelix.mobile.android.core.presentation.funnel.viewmodels;

import android.annotation.SuppressLint;
import android.content.Context;

import com.cydelix.mobile.android.core.appbase.host.ActivityHost;
import com.cydelix.mobile.android.core.common.util.StringInterpolationKt;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.data.entities.Difficulty;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource;
import com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource.AnswerOption;
import com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource.QuestionType;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.lessonplayer.demo.LessonLaunchRequest;
import com.cydelix.mobile.android.core.lessonplayer.demo.StartDemoLessonPlayerCommand;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelSpinningGlobeNavigator;
import com.cydelix.mobile.android.core.presentation.funnel.viewmodels.flags.OneTimeFlag;
import com.cydelix.mobile.android.core.presentation.funnel.views.QuestionView;
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator;
import com.cydelix.mobile.android.da.R;

import java.util.Stack;

public class FunnelQuestionnaireViewModelImpl implements FunnelQuestionnaireViewModel {

  /**
   * Question indices stored in selectedAnswer; they also key the switches in onSequenceChanged and
   * trackQuestion, so a new question needs a case in both.
   */
  private static final int QUESTION_AGE = 0;
  private static final int QUESTION_AGE_EXACT = 1;
  private static final int QUESTION_HEAR_ABOUT = 2;
  private static final int QUESTION_PLAYSTORE = 3;
  private static final int QUESTION_LEARNING_REASON = 4;

  private final OneTimeFlag questionnaireNavigator;
  private final FunnelSpinningGlobeNavigator languageSelectionNavigator;
  private final LanguageCombinationUseCase languageRepository;
  private final RegistrationNavigator registrationNavigator;
  private final RemoteConfig featureFlags;
  private final StartDemoLessonPlayerCommand lessonPlayerNavigator;
  private final Context context;
  private final OnboardingTrackingSource funnelTracker;
  /**
   * Bound once to onSequenceChanged, so getSequenceListener hands the view the same instance on
   * every call.
   */
  private final QuestionView.OnQuestionClickedListener sequenceListener = this::onSequenceChanged;

  /**
   * Each language fetch adds its subscription here through doOnSubscribe.
   */
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  /**
   * The position reported by the view indexes this array, so its order decides which option is
   * tracked for a click; position 0 here also selects the exact-age follow-up.
   */
  private static final AnswerOption[] ageOptions = new AnswerOption[]{
      AnswerOption.ANSWER_17_MINUS, AnswerOption.ANSWER_18_24,
      AnswerOption.ANSWER_25_34, AnswerOption.ANSWER_35_44,
      AnswerOption.ANSWER_45_54, AnswerOption.ANSWER_55_64,
      AnswerOption.ANSWER_65_PLUS
  };

  /**
   * Index 7 is APPSTORE, the one answer that leads to the Play Store question.
   */
  private static final AnswerOption[] hearAboutOptions = new AnswerOption[]{
      AnswerOption.WEB_SEARCH_ENGINE, AnswerOption.RECOMMENDATION,
      AnswerOption.TV_ADVERTISING, AnswerOption.RADIO,
      AnswerOption.PODCAST, AnswerOption.ONLINE_ADVERTISING,
      AnswerOption.MAGAZINE_NEWSPAPER, AnswerOption.APPSTORE,
      AnswerOption.OTHER
  };

  private static final AnswerOption[] playStoreOptions = new AnswerOption[]{
      AnswerOption.EDUCATION_CATEGORY, AnswerOption.START_PAGE,
      AnswerOption.TOP_CHARTS, AnswerOption.SEARCH_TERM,
      AnswerOption.OTHER
  };

  private static final AnswerOption[] learningReasonOptions = new AnswerOption[]{
      AnswerOption.INTEREST, AnswerOption.TRAVEL,
      AnswerOption.FRIENDS_FAMILY, AnswerOption.SCHOOL,
      AnswerOption.WORK, AnswerOption.SKILLS,
      AnswerOption.OTHER
  };

  /**
   * Holds the index of the question on screen, not an answer; it is null until showStart runs.
   */
  private final ObservableField<Integer> selectedAnswer = new ObservableField<>();

  private final ObservableField<String> questionText = new ObservableField<>("");

  /**
   * Indices of earlier questions, pushed on each forward move and popped by navigateBack.
   */
  private final Stack<Integer> answerHistory = new Stack<>();

  /**
   * Set through setRouter and used only when the demo lesson is launched, so it must be set before
   * the last answer arrives.
   */
  ActivityHost router;

  FunnelQuestionnaireViewModelImpl(final Context context,
      final OnboardingTrackingSource funnelTracker,
      final OneTimeFlag questionnaireNavigator,
      final FunnelSpinningGlobeNavigator languageSelectionNavigator,
      final LanguageCombinationUseCase languageRepository,
      final RemoteConfig featureFlags,
      final StartDemoLessonPlayerCommand lessonPlayerNavigator,
      final RegistrationNavigator registrationNavigator) {
    this.context = context;
    this.funnelTracker = funnelTracker;
    this.questionnaireNavigator = questionnaireNavigator;
    this.languageSelectionNavigator = languageSelectionNavigator;
    this.languageRepository = languageRepository;
    this.featureFlags = featureFlags;
    this.lessonPlayerNavigator = lessonPlayerNavigator;
    this.registrationNavigator = registrationNavigator;
  }

  // Dispatches the picked answer to the handler of the question currently shown.
  private void onSequenceChanged(final CharSequence sequence, final int position) {
    // Unboxes the current index, so a question must already be set, as showStart does; an index
    // with no case ignores the click.
    switch (selectedAnswer.getValue()) {
      case QUESTION_AGE:
        showAgeQuestion(position);
        break;
      case QUESTION_AGE_EXACT:
        showExactAgeQuestion(position);
        break;
      case QUESTION_HEAR_ABOUT:
        showHearAboutQuestion(position);
        break;
      case QUESTION_PLAYSTORE:
        showPlayStoreQuestion(position);
        break;
      case QUESTION_LEARNING_REASON:
        showLearningReasonQuestion(position);
        break;
      default:
        break;
    }
  }

  @Override
  public void addSelectedAnswerObserver(final ObservableFieldObserver<Integer> observer) {
    selectedAnswer.addObserver(observer);
  }

  @Override
  public void onBackPressed() {
    // With no question set yet this starts the questionnaire at the age question; otherwise it
    // only calls refresh on both observable fields.
    if (selectedAnswer.getValue() != null) {
      selectedAnswer.refresh();
      questionText.refresh();
    } else {
      showStart();
    }
  }

  @Override
  public QuestionView.OnQuestionClickedListener getSequenceListener() {
    return sequenceListener;
  }

  @Override
  public void addQuestionTextObserver(final ObservableFieldObserver<String> observer) {
    questionText.addObserver(observer);
  }

  @Override
  public void setRouter(ActivityHost router) {
    this.router = router;
  }

  @Override
  public void openRegistration() {
    registrationNavigator.run();
  }

  @Override
  public boolean navigateBack() {
    // Returning false leaves back handling to the caller. Example: age, then exact age, then hear
    // about pushes 0 and 1; two presses restore 1 and 0, and a third returns false.
    if (answerHistory.isEmpty()) {
      return false;
    }
    final int backQuestion = answerHistory.pop();
    // Passes false so going back does not push the question being left.
    setCurrentQuestion(backQuestion, false);
    return true;
  }

  void showAgeQuestion(final int index) {
    selectAnswerOption(QuestionType.HOW_OLD_ARE_YOU, ageOptions, index);
    // isFirstQuestion compares the answer position with QUESTION_AGE, which is 0, so only
    // ANSWER_17_MINUS asks for the exact age; position 3, ANSWER_35_44, goes straight to the
    // hear-about question.
    if (isFirstQuestion(index)) {
      goToQuestion(QUESTION_AGE_EXACT);
    } else {
      goToQuestion(QUESTION_HEAR_ABOUT);
    }
  }

  void showExactAgeQuestion(final int index) {
    // Index 0 is tracked as the answer text of ANSWER_0_6 and any other index as its own number,
    // for example 12 as "12".
    funnelTracker.trackQuestionAnswered(QuestionType.HOW_OLD_EXACTLY_ARE_YOU,
        index == 0 ? AnswerOption.ANSWER_0_6.getAnswerText() : String.valueOf(index));
    goToQuestion(QUESTION_HEAR_ABOUT);
  }

  void showHearAboutQuestion(final int index) {
    // Returns null for an out-of-range index, which then leads to the reason question since it is
    // not APPSTORE.
    final AnswerOption answerOption =
        selectAnswerOption(QuestionType.HOW_DID_YOU_HEAR_ABOUT_CYDELIX, hearAboutOptions, index);
    // The fetch runs on the io scheduler and its result is delivered on the main thread, where the
    // question text and index change; on error only a log line is written and the current question
    // stays.
    languageRepository.fetchLanguageCombinations()
        .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposables::add)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            (io.reactivex.functions.Consumer<LanguageCombination>) activeCombination -> onHearAboutSelected(answerOption, activeCombination),
            (io.reactivex.functions.Consumer<Throwable>) FunnelQuestionnaireViewModelImpl::logHearAboutError);
  }

  private void onHearAboutSelected(final AnswerOption answerOption,
                                   final LanguageCombination activeCombination) throws Exception {
    // Sets the why-learn text before switching question, so it is already in place when the index
    // changes; it is set even when the Play Store question comes next.
    showWhyLearnLanguageQuestion(activeCombination.getLearnLanguageAlpha3());
    goToQuestion(answerOption == AnswerOption.APPSTORE ?
        QUESTION_PLAYSTORE : QUESTION_LEARNING_REASON);
  }

  private static void logHearAboutError(final Throwable e) throws Exception {
    timber.log.Timber.e(e, "Failed to get the current language");
  }

  void showPlayStoreQuestion(final int index) {
    selectAnswerOption(QuestionType.WHERE_IN_THE_PLAY_STORE, playStoreOptions, index);
    // Fetches the combination again so the reason question's text uses the current learning
    // language.
    languageRepository.fetchLanguageCombinations()
        .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposables::add)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            (io.reactivex.functions.Consumer<LanguageCombination>) activeCombination -> onPlayStoreSelected(activeCombination),
            (io.reactivex.functions.Consumer<Throwable>) FunnelQuestionnaireViewModelImpl::logPlayStoreError);
  }

  private void onPlayStoreSelected(final LanguageCombination activeCombination) throws Exception {
    showWhyLearnLanguageQuestion(activeCombination.getLearnLanguageAlpha3());
    goToQuestion(QUESTION_LEARNING_REASON);
  }


  private static void logPlayStoreError(final Throwable e) throws Exception {
    timber.log.Timber.e(e, "Failed to get the current language");
  }

  @SuppressLint("CheckResult")
  void showLearningReasonQuestion(final int index) {
    selectAnswerOption(QuestionType.REASON_TO_LEARN_THE_LANGUAGE, learningReasonOptions, index);
    languageRepository.fetchLanguageCombinations()
        .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposables::add)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            (io.reactivex.functions.Consumer<LanguageCombination>) activeCombination -> onLearningReasonSelected(activeCombination),
            (io.reactivex.functions.Consumer<Throwable>) FunnelQuestionnaireViewModelImpl::logLearningReasonError);
  }

  private void onLearningReasonSelected(final LanguageCombination activeCombination) throws Exception {
    // Launches the demo lesson only when the remote flag is true, the locale is "es" and the
    // learning language is "ENG"; for example locale "de" with the same flag goes to language
    // selection. This is the last step, so no question index is pushed.
    if (featureFlags.getBoolean("is_us_user")
        && activeCombination.getLocale().equals("es")
        && activeCombination.getLearnLanguageAlpha3().equals("ENG")) {
      lessonPlayerNavigator.execute(new LessonLaunchRequest(router, Difficulty.EASY));
    } else {
      languageSelectionNavigator.run();
    }
  }

  private static void logLearningReasonError(final Throwable e) throws Exception {
    timber.log.Timber.e(e, "Failed to get the current language");
  }

  private void showStart() {
    // Calls markSet on the one-time flag before showing the first question; the age question is
    // neither pushed on the history nor tracked as asked here.
    questionnaireNavigator.markSet();
    setCurrentQuestion(QUESTION_AGE, false);
  }

  private void showWhyLearnLanguageQuestion(final String languageCode) {
    // Passes the language code, such as "ENG", as the only interpolation argument of the string
    // resource.
    final String questionText = StringInterpolationKt.interpolateResource(context,
        R.string.funnel_questionnaire_why_learn_language_question, new String[]{languageCode});
    this.questionText.setValue(questionText);
  }

  private void goToQuestion(final int questionNumber) {
    // Tracks the question as asked before the index changes and the previous index is saved for
    // navigateBack.
    trackQuestion(questionNumber);
    setCurrentQuestion(questionNumber, true);
  }

  private void setCurrentQuestion(final int questionNumber, final boolean keepHistory) {
    if (keepHistory) {
      // The index being left is pushed before the new one is set, so navigateBack returns to it.
      answerHistory.push(selectedAnswer.getValue());
    }
    selectedAnswer.setValue(questionNumber);
  }

  private void trackQuestion(final int questionNumber) {
    // An index without a case tracks nothing.
    switch (questionNumber) {
      case QUESTION_AGE:
        funnelTracker.trackQuestionAsked(QuestionType.HOW_OLD_ARE_YOU);
        break;
      case QUESTION_AGE_EXACT:
        funnelTracker.trackQuestionAsked(QuestionType.HOW_OLD_EXACTLY_ARE_YOU);
        break;
      case QUESTION_HEAR_ABOUT:
        funnelTracker.trackQuestionAsked(QuestionType.HOW_DID_YOU_HEAR_ABOUT_CYDELIX);
        break;
      case QUESTION_PLAYSTORE:
        funnelTracker.trackQuestionAsked(QuestionType.WHERE_IN_THE_PLAY_STORE);
        break;
      case QUESTION_LEARNING_REASON:
        funnelTracker.trackQuestionAsked(QuestionType.REASON_TO_LEARN_THE_LANGUAGE);
        break;
      default:
        break;
    }
  }


  private AnswerOption selectAnswerOption(final QuestionType questionType,
                                          final AnswerOption[] answers,
                                          final int index) {
    // A null or empty array or an out-of-range index returns null and tracks nothing; for example
    // index 9 in the nine hear-about options is rejected, while index 8 gives OTHER.
    if (answers == null || answers.length <= 0 || index < 0 || index >= answers.length) {
      return null;
    }
    funnelTracker.trackQuestionOption(questionType, answers[index]);
    return answers[index];
  }

  /**
   * Receives an answer position, not a question index, and is true only for position 0.
   */
  private boolean isFirstQuestion(final int questionNumber) {
    return questionNumber == QUESTION_AGE;
  }
}
