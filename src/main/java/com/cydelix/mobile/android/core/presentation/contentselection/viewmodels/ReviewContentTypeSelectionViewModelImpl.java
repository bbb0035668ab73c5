/*
 * Loads a review session for the chosen exercise type and hands it, as a lesson, to a
 * HomeNavigator. A start call logs the choice and switches the state to a loading layout. On an io
 * thread it then pairs the known characters with the session mapped to a LessonPayload and counts
 * its media downloads. On the main thread it opens the lesson whether the count completes or
 * fails. All screen changes go through the single ObservableField, and every subscription
 * registers its Disposable with one DisposingConsumer that onStart clears.
 */
package com.cydelix.mobile.android.core.presentation.contentselection.viewmodels;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer;
import com.cydelix.mobile.android.core.data.entities.Characters;
import com.cydelix.mobile.android.core.data.entities.ExerciseType;
import com.cydelix.mobile.android.core.data.entities.ReviewSession;
import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.domain.DownloadCounter;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.domain.models.mapper.LessonMapper;
import com.cydelix.mobile.android.core.domain.tracking.VocabularyReviewEvents;
import com.cydelix.mobile.android.core.domain.usecases.LessonListSource;
import com.cydelix.mobile.android.core.domain.usecases.ReviewSessionUseCase;
import com.cydelix.mobile.android.core.domain.utils.TutorialMediaKt;
import com.cydelix.mobile.android.core.presentation.base.commands.ResetPlayAllCommand;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.contentselection.models.ReviewContentTypeSelectionState;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;
import com.cydelix.mobile.android.core.presentation.utils.rx.RetryKt;

import io.reactivex.Single;

public class ReviewContentTypeSelectionViewModelImpl implements ReviewContentTypeSelectionViewModel {
  private final Context context;
  private final BackCommand backCommand;
  private final ReviewSessionUseCase reviewSessionUseCase;
  private final ReviewStateTransformerFactory stateTransformerFactory;
  /**
   * Single source of screen state; it starts from the builder's defaults, and views subscribe to
   * it through addObserver.
   */
  private final ObservableField<ReviewContentTypeSelectionState> state;
  private final DisposingConsumer disposingConsumer;
  private final DownloadCounter downloadCounter;
  private final LessonListSource lessonListSource;
  private final VocabularyReviewEvents reviewEvents;
  private final ResetPlayAllCommand resetPlayAllCommand;
  private final LessonMapper lessonMapper;

  /**
   * Never null: the constructor and setStatistics both fall back to a new Statistics.
   */
  private Statistics statistics;
  /**
   * Null until setLessonReadyCallbacks runs; while it is null, a downloaded lesson is not opened
   * and the loading state stays.
   */
  private HomeNavigator homeNavigator;

  ReviewContentTypeSelectionViewModelImpl(Context context,
                                          BackCommand backCommand,
                                          ReviewSessionUseCase reviewSessionUseCase,
                                          LessonMapper lessonMapper,
                                          DownloadCounter downloadCounter,
                                          LessonListSource lessonListSource,
                                          VocabularyReviewEvents reviewEvents,
                                          ResetPlayAllCommand resetPlayAllCommand) {
    this.state = new ObservableField<>(ReviewContentTypeSelectionState.builder().build());
    this.disposingConsumer = new DisposingConsumer();
    this.stateTransformerFactory = new ReviewStateTransformerFactory();
    this.statistics = new Statistics();
    this.context = context;
    this.backCommand = backCommand;
    this.reviewSessionUseCase = reviewSessionUseCase;
    this.lessonMapper = lessonMapper;
    this.downloadCounter = downloadCounter;
    this.lessonListSource = lessonListSource;
    this.reviewEvents = reviewEvents;
    this.resetPlayAllCommand = resetPlayAllCommand;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      return backCommand.get();
    }
    return false;
  }

  public void showLoading() {
    // Puts the choice layout back: progress hidden, both option rows and the separator visible,
    // and the error cleared.
    state.setValue(state.getValue().toBuilder()
        .setLoadingVisibility(View.GONE)
        .setFlashcardsVisibility(View.VISIBLE)
        .setWritingExercisesVisibility(View.VISIBLE)
        .setSeparatorVisibility(View.VISIBLE)
        .setError(UiError.NONE)
        .build());
  }

  @Override
  public void onStart() {
    // Calls clear on the consumer that collects every Disposable from doOnSubscribe in this class.
    disposingConsumer.clear();
  }

  @Override
  public void addObserver(ObservableFieldObserver<ReviewContentTypeSelectionState> observer) {
    state.addObserver(observer);
  }

  @Override
  public void removeObserver(ObservableFieldObserver<ReviewContentTypeSelectionState> observer) {
    state.deleteObserver(observer);
  }

  @Override
  public void startFlashcards() {
    startLesson(ExerciseType.FLASHCARD);
  }

  @Override
  public void startWrite() {
    startLesson(ExerciseType.WRITE);
  }

  @Override
  public void setStatistics(Statistics statistics) {
    // A null argument resets to a new Statistics, so startLesson can read the counts without a
    // null check.
    if (statistics != null) {
      this.statistics = statistics;
    } else {
      this.statistics = new Statistics();
    }
  }

  @Override
  public void setLessonReadyCallbacks(HomeNavigator homeNavigator) {
    this.homeNavigator = homeNavigator;
  }

  private void startLesson(ExerciseType type) {
    // The tracking event is sent before loading starts, so it is recorded even when the download
    // later fails.
    reviewEvents.reviewTypeChosen(type, statistics.getTotalVocabularyCount(), statistics.getDueVocabularyCount());

    ReviewContentTypeSelectionState loadingState = state.getValue().toBuilder()
        .setFlashcardsVisibility(View.GONE)
        .setWritingExercisesVisibility(View.GONE)
        .setLoadingVisibility(View.VISIBLE)
        .setSeparatorVisibility(View.GONE)
        .setError(UiError.NONE)
        .build();

    state.setValue(loadingState);

    // zipWith waits for both sources. loadCharacters falls back instead of failing, so an error
    // here comes from fetching or mapping the session. That error goes through retryWhen with the
    // state and a loading error transformer, and the final error handler only logs.
    loadCharacters()
        .zipWith(fetchLessonPayload(type), CharactersAndLesson::new)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doOnSubscribe(disposingConsumer)
        .retryWhen(RetryKt.retryFlowable(state, stateTransformerFactory.getLoadingErrorTransformer(), e -> timber.log.Timber.e(e, "Failed to download lesson")))
        .subscribe(this::onLessonDownloaded, e -> timber.log.Timber.e(e, "Failed to download lesson"));
  }

  private void onLessonDownloaded(CharactersAndLesson lessonAndCharacters) throws Exception {
    startDownload(lessonAndCharacters.getLesson(), lessonAndCharacters.getCharacters());
  }

  private Single<Characters> loadCharacters() {
    // One empty Characters value is the result both when the source emits nothing and when it
    // fails.
    final Characters characters = Characters.builder().build();
    return lessonListSource.loadLessons()
        .defaultIfEmpty(characters)
        .onErrorReturnItem(characters)
        .toSingle();
  }

  private Single<LessonPayload> fetchLessonPayload(ExerciseType type) {
    // Maps the session's vocabulary to a LessonPayload through LessonMapper; an exception from the
    // mapper fails the Single.
    return reviewSessionUseCase.fetchReviewSession(type).map(new ReviewSessionMapper());
  }

  /**
   * A raw Function, so it fits map; the cast to ReviewSession relies on fetchReviewSession
   * emitting that type.
   */
  private class ReviewSessionMapper implements io.reactivex.functions.Function {
    @Override
    public Object apply(Object o) throws Exception {
      return toLesson((ReviewSession) o);
    }

    public LessonPayload toLesson(ReviewSession reviewSession) throws Exception {
      return lessonMapper.vocabularyToLesson(reviewSession.getVocabulary());
    }
  }

  private void startDownload(LessonPayload lesson, Characters characters) {
    // Media are found from the lesson and context, then counted. Emitted items are ignored and
    // only termination matters.
    downloadCounter.countDownloads(TutorialMediaKt.media(lesson, context))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doOnSubscribe(disposingConsumer)
        .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(),
            error -> openLessonOnFailure(lesson, characters, error),
            () -> openLessonOnComplete(lesson, characters));
  }

  /**
   * A failed count still opens the lesson, after the same reset as on completion; the error itself
   * is dropped.
   */
  private void openLessonOnFailure(LessonPayload lesson, Characters characters, Throwable error) throws Exception {
    resetPlayAllCommand.execute();
    if (homeNavigator != null) {
      // Only the payload and characters are passed; the ids and names are null and every flag is
      // false.
      homeNavigator.openLesson(lesson, null, null, null, null, characters, false, false, false);
    }
  }

  /**
   * Runs when counting completes; it opens the same lesson as the failure path.
   */
  private void openLessonOnComplete(LessonPayload lesson, Characters characters) throws Exception {
    resetPlayAllCommand.execute();
    if (homeNavigator != null) {
      homeNavigator.openLesson(lesson, null, null, null, null, characters, false, false, false);
    }
  }
}
