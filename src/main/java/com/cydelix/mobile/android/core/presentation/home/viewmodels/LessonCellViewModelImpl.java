/*
 * Drives one home-screen lesson cell: with() supplies the lesson and course, onAttachedToWindow()
 * fills an observable LessonCellState from them, and the button listener turns taps into a retry,
 * the purchase screen or a lesson download. When that download completes, the payload, language
 * combination, auth and characters are gathered, a course query whose result is ignored runs, the
 * cell is marked downloaded, and the lesson opens through the navigator, after a continue dialog
 * if saved progress exists. Rx work is subscribed on the io scheduler, and every result that
 * updates the state is observed on the Android main thread. Several subscriptions are collected in
 * one DisposingConsumer that dispose() and retries clear, and failures reset the cell, are logged
 * and go to an optional error consumer.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer;
import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.data.entities.Characters;
import com.cydelix.mobile.android.core.data.entities.Course;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.data.entities.Lesson;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedErrorData;
import com.cydelix.mobile.android.core.domain.download.DownloadProgress;
import com.cydelix.mobile.android.core.domain.models.LessonContextModel;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.ClassifiedErrorRepository;
import com.cydelix.mobile.android.core.domain.tracking.ActivityTrackingSource;
import com.cydelix.mobile.android.core.domain.usecases.DownloadLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.DownloadNextLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetTutorialUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LessonListSource;
import com.cydelix.mobile.android.core.lessonplayer.matching.ContinueLessonStore;
import com.cydelix.mobile.android.core.lessonplayer.tracking.LessonTracker;
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayConfig;
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayMode;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;
import com.cydelix.mobile.android.core.presentation.home.download.DownloadState;
import com.cydelix.mobile.android.core.presentation.home.download.LessonCellState;
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator;
import com.cydelix.mobile.android.da.R;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Single;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public class LessonCellViewModelImpl implements LessonCellViewModel {
    private final Context context;
    /**
     * Read only through observeAuth(); the Auth uuid goes into the course query in
     * prepareDownload.
     */
    private final AuthService languageCombinationRepository;
    /**
     * Queried in prepareDownload; its ClassifiedErrorData is dropped and its failures are ignored.
     */
    private final ClassifiedErrorRepository courseRepository;
    /**
     * Feeds loadSavedLessons, which turns its result into the Characters handed to the lesson.
     */
    private final LessonListSource lessonRepository;
    /**
     * Reports by lesson id whether saved progress exists, which drives both the continue label and
     * the continue dialog.
     */
    private final ContinueLessonStore lessonPlayerRepository;
    private final PurchaseNavigator purchaseNavigator;
    /**
     * Performs the progress-reporting download started by a tap.
     */
    private final DownloadLessonUseCase savedLessonsUseCase;
    private final DownloadNextLessonUseCase downloadUseCase;
    /**
     * Provides the LessonPayload for a lesson once its tapped download has completed.
     */
    private final GetTutorialUseCase lessonDownloader;
    /**
     * lessonTracker records lesson starts and restarts; tracker records activity start, abort and
     * end events.
     */
    private final LessonTracker lessonTracker;
    private final ActivityTrackingSource tracker;
    /**
     * Supplies the LanguageCombination whose locale and learn-language code go to the course
     * query.
     */
    private final LanguageCombinationUseCase userSession;
    /**
     * Null until with() is called; the methods below read it without null checks, so with() must
     * run before attaching or any tap.
     */
    private LessonContextModel lessonContext;
    /**
     * Optional; while it is null, launchLesson does nothing, not even tracking.
     */
    private HomeNavigator navigator;
    // Observable holder for all state associated
    // with the lesson cell.
    private final ObservableField<LessonCellState> viewState = new ObservableField<>(
        LessonCellState.builder()
                       .setCompletedVisibility(View.GONE)
                       .setLockVisibility(View.GONE)
                       .setDownloadVisibility(View.INVISIBLE)
                       .setDownloadState(DownloadState.NOT_DOWNLOADED)
                       .setButtonLabel("")
                       .setTitle("")
                       .setImageUrl("")
                       .build()
    );

    /**
     * The checks run in order, so an error state always retries first, and a locked lesson opens
     * the full-screen purchase flow instead of downloading. A tap that matches none of the three
     * cases, such as one while a download is running, is ignored.
     */
    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (viewState.getValue().hasDownloadError()) {
                // Retrying rebinds the cell but does not start a download itself.
                retryDownload();

            } else if (isLocked()) {
                purchaseNavigator.accept(new DisplayConfig(DisplayMode.FULL_SCREEN));

            } else if (canStartDownload()) {
                final Lesson lesson = lessonContext.getLesson();
                // The activity start is tracked before the download is subscribed, so it is
                // recorded even when the download fails.
                tracker.trackActivityStarted(lesson.getIncludeId(), lesson.getId(), lessonContext.getCourse().getId());
                // Progress, completion and error are observed on the main thread because they
                // update viewState; completion goes on to downloadNextLesson with the same lesson.
                savedLessonsUseCase.download(lesson)
                             .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                             .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                             .doOnSubscribe(this::onDownloadSubscribed)
                             .doOnNext(this::onDownloadProgress)
                             .doOnComplete(() -> onDownloadComplete(lesson))
                             .doOnError(this::onDownloadError)
                             .subscribe();

                // completion needs no handling, failures of the follow-up download are only logged
                downloadUseCase.download()
                               .observeOn(io.reactivex.schedulers.Schedulers.io())
                               .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, this::logNextLessonError);
            }
        }

        // Adding the subscription lets dispose() and retryDownload() reach a running download; the
        // cell switches to DOWNLOADING with the cancel label as soon as the subscription happens.
        private void onDownloadSubscribed(io.reactivex.disposables.Disposable disposable) throws Exception {
            disposables.add(disposable);
            viewState.setValue(downloadingState());
        }

        private void onDownloadProgress(DownloadProgress progress) throws Exception {
            updateDownloadProgress(progress);
        }

        // A finished download leads to gathering what is needed to open this lesson, and then to
        // opening it.
        private void onDownloadComplete(Lesson lesson) throws Exception {
            downloadNextLesson(lesson);
        }

        private void onDownloadError(Throwable error) throws Exception {
            showDownloadError(error);
        }

        private void logNextLessonError(Throwable error) throws Exception {
            timber.log.Timber.e(error, "Failed to download next lesson seamlessly");
        }

        // A download starts only while the download indicator is hidden (INVISIBLE, as in the
        // initial state), no download is running and no error is present.
        private boolean canStartDownload() {
            final LessonCellState state = viewState.getValue();
            return (state.getDownloadVisibility() == View.INVISIBLE) && !state.isDownloading() && !state.hasDownloadError();
        }

        // A VISIBLE lock icon is the locked condition.
        private boolean isLocked() {
            return viewState.getValue().getLockVisibility() == View.VISIBLE;
        }
    };
    /**
     * Receives the subscriptions of the tapped download, the saved-progress label query and the
     * launch preparation; dispose() and retryDownload() clear it.
     */
    private final DisposingConsumer disposables = new DisposingConsumer();
    /**
     * Optional; notifyErrorConsumer skips it while it is null.
     */
    private Consumer<UiError> errorConsumer;

    LessonCellViewModelImpl(
            final Context context,
            final LanguageCombinationUseCase userSession,
            final AuthService languageCombinationRepository,
            final ClassifiedErrorRepository courseRepository,
            final LessonListSource lessonRepository,
            final PurchaseNavigator purchaseNavigator,
            final ContinueLessonStore lessonPlayerRepository,
            final ActivityTrackingSource tracker,
            final LessonTracker lessonTracker,
            final DownloadNextLessonUseCase downloadUseCase,
            final DownloadLessonUseCase savedLessonsUseCase,
            final GetTutorialUseCase lessonDownloader
    ) {
        this.context = context;
        this.userSession = userSession;
        this.languageCombinationRepository = languageCombinationRepository;
        this.courseRepository = courseRepository;
        this.lessonRepository = lessonRepository;
        this.purchaseNavigator = purchaseNavigator;
        this.lessonPlayerRepository = lessonPlayerRepository;
        this.tracker = tracker;
        this.lessonTracker = lessonTracker;
        this.downloadUseCase = downloadUseCase;
        this.savedLessonsUseCase = savedLessonsUseCase;
        this.lessonDownloader = lessonDownloader;
    }

    @Override
    public void onAttachedToWindow() {
        // Each attach rebinds from lessonContext, recomputing the lesson fields and starting a new
        // saved-progress query for the label.
        if (lessonContext == null) {
            throw new IllegalStateException(
                "Cannot call onAttachedToWindow without a lesson id set. Did you forget to call with(LessonContextModel)?");
        }

        bind(lessonContext);
    }

    @Override
    public void dispose() {
        // Only the collected subscriptions are affected; observers and lessonContext remain, so a
        // later attach can bind again.
        disposables.clear();
    }

    @Override
    public LessonCellViewModel with(final LessonContextModel lessonContext) {
        // Only stores the context; nothing is shown until onAttachedToWindow binds it.
        this.lessonContext = lessonContext;
        return this;
    }

    @Override
    public void addObserver(final ObservableFieldObserver<LessonCellState> observer) {
        viewState.addObserver(observer);
    }

    @Override
    public void removeObserver(final ObservableFieldObserver<LessonCellState> observer) {
        viewState.deleteObserver(observer);
    }

    @Override
    public View.OnClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    @Override
    public void setNavigator(final HomeNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void setErrorConsumer(final Consumer<UiError> errorConsumer) {
        this.errorConsumer = errorConsumer;
    }

    private void bind(final LessonContextModel lessonContext) {
        // Both margins start at 5dp. An unlocked lesson gets the border margin at the start, and
        // at the end too unless it is completed. For example, a locked lesson keeps 5dp on both
        // sides, and an unlocked completed one gets border_margin at the start and 5dp at the end.
        int marginStart = DensityUtils.toPixels(5.0F, context);
        int marginEnd = DensityUtils.toPixels(5.0F, context);

        if (lessonContext.getLesson().isUnlocked()) {
            marginStart = (int) context.getResources().getDimension(R.dimen.border_margin);

            if (!lessonContext.getLesson().isCompleted()) {
                marginEnd = (int) context.getResources().getDimension(R.dimen.border_margin);
            }
        }

        // Starts from the current state, so fields not set here, such as download progress and
        // download visibility, carry over. The download state is always reset to NOT_DOWNLOADED.
        // The lesson number is one-based: the third lesson (index 2) shows 3, and a lesson that
        // indexOf cannot find shows 0.
        viewState.setValue(viewState.getValue()
                                              .toBuilder()
                                              .setCompletedVisibility(lessonContext.getLesson().isCompleted() ? View.VISIBLE : View.GONE)
                                              .setLockVisibility(lessonContext.getLesson().isUnlocked() ? View.GONE : View.VISIBLE)
                                              .setDownloadState(DownloadState.NOT_DOWNLOADED)
                                              .setButtonLabel(buttonLabel(lessonContext))
                                              .setTitle(lessonContext.getLesson().getTitle())
                                              .setImageUrl(lessonContext.getLesson().getImageId())
                                              .setCourseTitle(lessonContext.getCourse().getTitle())
                                              .setLessonCount(lessonContext.getCourse()
                                                                           .getLessons()
                                                                           .size())
                                              .setCompletedLessons(countCompletedLessons(lessonContext.getCourse().getLessons()))
                                              .setLessonNumber(lessonContext.getCourse()
                                                                            .getLessons()
                                                                            .indexOf(lessonContext.getLesson()) + 1)
                                              .setHighlighted(lessonContext.getLesson().isHighlighted())
                                              .setEndMargin(marginEnd)
                                              .setStartMargin(marginStart)
                                              .build());
    }

    /**
     * Counts the lessons flagged completed; for completed, open, completed it returns 2, and an
     * empty course gives 0.
     */
    private int countCompletedLessons(final List<Lesson> lessons) {
        int result = 0;
        for (final Lesson lesson : lessons) {
            if (lesson.isCompleted()) {
                ++result;
            }
        }
        return result;
    }

    /**
     * Used when the tapped download fails and when preparing the launch fails. It resets the cell
     * to NOT_DOWNLOADED and recomputes the label, which queries saved progress again, then logs
     * and reports to the error consumer.
     */
    private void showDownloadError(final Throwable error) {
        viewState.setValue(viewState.getValue()
                                              .toBuilder()
                                              .setDownloadState(DownloadState.NOT_DOWNLOADED)
                                              .setButtonLabel(buttonLabel(lessonContext))
                                              .build());

        timber.log.Timber.e(error,"Failed to download lesson");
        notifyErrorConsumer(error);
    }

    /**
     * Builds from the current state so the title, lock and progress fields survive; only the
     * download state and the cancel label change.
     */
    private LessonCellState downloadingState() {
        return viewState.getValue()
                                       .toBuilder()
                                       .setDownloadState(DownloadState.DOWNLOADING)
                                       .setButtonLabel(context.getString(R.string.button_label_cancel))
                                       .build();
    }

    /**
     * Returns at once: get-access for a locked lesson, otherwise repeat or start depending on
     * completion. For an unlocked lesson it also starts a saved-progress query. A true answer
     * later replaces the label with continue, while a false answer or an error leaves the returned
     * label. When called on the main thread, that update lands after the caller has stored the
     * returned label.
     */
    private String buttonLabel(final LessonContextModel lessonContext) {
        final Lesson lesson = lessonContext.getLesson();

        if (!lesson.isUnlocked()) {
            return context.getString(R.string.home_screen_page_button_get_access);
        } else {
            lessonPlayerRepository.hasData(lesson.getId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSubscribe(disposables)
                    .filter((Predicate<Boolean>) hasSavedData -> hasSavedData)
                    .onErrorComplete()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::showContinueLabel);
        }

        if (lesson.isCompleted()) {
          return context.getString(R.string.home_screen_page_button_repeat);
        } else {
          return context.getString(R.string.home_screen_page_button_start);
        }
    }

    /**
     * The Boolean is always true here, because the filter passes only true values.
     */
    private void showContinueLabel(final Boolean hasSavedData) throws Exception {
        viewState.setValue(viewState.getValue().toBuilder()
                                              .setButtonLabel(context.getString(R.string.home_screen_page_button_continue))
                                              .build());
    }

    /**
     * Marks the cell DOWNLOADED, then chooses how to open the lesson: saved progress shows the
     * continue dialog, no progress opens it directly, and a failed query also opens it directly
     * through onSavedLessonsError.
     */
    private void startDownload(LessonPayload data, Characters characters) {
        final LessonCellState state = viewState.getValue();
        viewState.setValue(state.toBuilder().setDownloadState(DownloadState.DOWNLOADED).build());
        // Queries by lesson id, as buttonLabel does.
        lessonPlayerRepository.hasData(lessonContext.getLesson().getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(hasSavedData -> showContinueDialog(data, characters, hasSavedData), throwable -> onSavedLessonsError(data, characters, throwable));
    }

    private void showContinueDialog(LessonPayload data, Characters characters, Boolean hasSavedData) throws Exception {
        if (hasSavedData) {
            final LessonCellViewModelImpl.ContinueDialogListener dialogListener = new ContinueDialogListener(data, characters);

            new AlertDialog.Builder(context)
                    .setTitle(R.string.continue_lesson_popup_title)
                    .setMessage(R.string.continue_lesson_popup_text)
                    .setPositiveButton(R.string.continue_lesson_popup_continue, dialogListener)
                    .setNegativeButton(R.string.continue_lesson_popup_start_again, dialogListener)
                    .setOnDismissListener(this::onDialogDismissed)
                    .show();
        } else {
            launchLesson(data, characters, false);
        }
    }

    /**
     * Carries the payload and characters so either dialog button can open the lesson. The positive
     * button tracks an abort and opens with restartLesson true, and any other button tracks an end
     * and opens with restartLesson false.
     */
    private class ContinueDialogListener implements DialogInterface.OnClickListener {
        private final LessonPayload data;
        private final Characters characters;

        ContinueDialogListener(final LessonPayload lessonPayload, final Characters characters) {
            this.data = lessonPayload;
            this.characters = characters;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            final Lesson lesson = lessonContext.getLesson();

            if  (which == DialogInterface.BUTTON_POSITIVE) {
                tracker.trackActivityAborted(lesson.getIncludeId(), lesson.getId(), lessonContext.getCourse().getId());
                launchLesson(this.data, this.characters, true);

            } else {
                tracker.trackActivityEnded(lesson.getIncludeId(), lesson.getId(), lessonContext.getCourse().getId());
                launchLesson(this.data, this.characters, false);
            }
        }
    }

    /**
     * Runs however the dialog closes, including after a button click, and replaces the cancel
     * label left by downloadingState with a freshly computed one.
     */
    private void onDialogDismissed(final DialogInterface di) {
        viewState.setValue(
                viewState.getValue()
                         .toBuilder()
                         .setButtonLabel(buttonLabel(lessonContext))
                         .build());
    }

    /**
     * Opens the lesson without restarting instead of stopping on a failed saved-progress lookup;
     * the failure is logged only at debug level.
     */
    private void onSavedLessonsError(LessonPayload data, Characters characters, Throwable error) throws Exception {
        timber.log.Timber.d(error, "failed while querying saved lessons, trying to start lesson anyway");
        launchLesson(data, characters, false);
    }

    /**
     * isFirstAttempt is true for a lesson not yet completed, and it selects the started or
     * restarted tracking event. openLesson receives the lesson id from getLessonTitle() as its
     * third argument, and hasAnyFlag tells whether any exercise is speakable.
     */
    private void launchLesson(final LessonPayload data, final Characters characters, final boolean restartLesson) {
        if (navigator != null) {
            final boolean isFirstAttempt = !lessonContext.getLesson().isCompleted();
            trackLessonStart(isFirstAttempt);
            navigator.openLesson(
                    data,
                    lessonContext.getCourse().getId(),
                    getLessonTitle(),
                    lessonContext.getLesson().getIncludeId(),
                    lessonContext.getLesson().getTitle(),
                    characters,
                    hasAnyFlag(data),
                    restartLesson,
                    isFirstAttempt
            );
        }
    }

    /**
     * Both events carry the same fields. findLessonIndex is zero-based, so the first of five
     * lessons is tracked as index 0 with count 5, while the cell shows it as lesson 1.
     */
    private void trackLessonStart(boolean isFirstAttempt) {
        Course course = lessonContext.getCourse();
        Lesson lesson = lessonContext.getLesson();
        if (isFirstAttempt) {
            lessonTracker.trackLessonStarted(
                course.getTitle(),
                course.getId(),
                lessonContext.getCourseOverviewId(),
                lesson.getIncludeId(),
                lesson.getId(),
                findLessonIndex(),
                course.getLessons().size());
        } else {
            lessonTracker.trackLessonRestarted(
                course.getTitle(),
                course.getId(),
                lessonContext.getCourseOverviewId(),
                lesson.getIncludeId(),
                lesson.getId(),
                findLessonIndex(),
                course.getLessons().size());
        }
    }

    /**
     * Matches by id, not by Lesson equality as indexOf in bind does, and returns -1 when the
     * lesson is absent.
     */
    private int findLessonIndex() {
        final String lessonId = lessonContext.getLesson().getId();
        final List<Lesson> lessons = lessonContext.getCourse().getLessons();
        for (int i=0; i<lessons.size(); i++) {
            if (lessons.get(i).getId().equals(lessonId)) { return i; }
        }
        return -1;
    }

    private String getLessonTitle() {
        return lessonContext.getLesson().getId();
    }

    /**
     * True when at least one trainer in the payload is speakable; an empty trainer list gives
     * false.
     */
    private boolean hasAnyFlag(final LessonPayload data) {
        return CollectionsKt.any(data.getTrainers(), Exercise::isSpeakable);
    }

    private void retryDownload() {
        // Clearing must come before bind, because bind's label query adds a new subscription to
        // disposables that a later clear would drop.
        disposables.clear();
        bind(lessonContext);
    }

    private void downloadNextLesson(final Lesson lesson) {
        // The constructor reference receives the four results in source order, so reordering the
        // sources means reordering DownloadRequest's constructor. A failure of any source except
        // loadSavedLessons, which falls back to empty Characters, ends in showDownloadError;
        // success opens the lesson through onDownloadPrepared.
        Single.zip(
                lessonDownloader.get(lesson),
                userSession.fetchLanguageCombinations(),
                languageCombinationRepository.observeAuth().toSingle(),
                loadSavedLessons(),
                DownloadRequest::new
        ).flatMap(this::prepareDownload)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .doOnSubscribe(disposables)
          .doOnError(this::showDownloadError)
          .doOnSuccess(this::onDownloadPrepared)
          .subscribe();
    }

    /**
     * Sends the locale, learn-language code, auth uuid and include id to the course repository,
     * but always yields the same payload and characters pair. keepPair drops the returned data,
     * and a failure resumes with that pair, so this step never holds back the launch.
     */
    private SingleSource<Pair> prepareDownload(DownloadRequest request) throws Exception {
        final LanguageCombination languageCombination = request.languageCombination;
        final LessonPayload lessonPayload = request.lessonPayload;
        final Pair pair = new Pair(lessonPayload, request.characters);

        return courseRepository.get(
                languageCombination.getLocale(),
                languageCombination.getLearnLanguageAlpha3(),
                request.auth.getUuid(),
                lessonContext.getLesson().getIncludeId()
        ).map(data -> keepPair(pair, data))
         .onErrorResumeNext(Single.just(pair));
    }

    /**
     * The casts rely on prepareDownload putting the payload first and the characters second.
     */
    private void onDownloadPrepared(Pair pair) throws Exception {
        startDownload((LessonPayload) pair.getFirst(), (Characters) pair.getSecond());
    }

    private static Pair keepPair(Pair pair, ClassifiedErrorData data) throws Exception {
        return pair;
    }

    /**
     * Only the progress changes; all other fields come from the current state.
     */
    private void updateDownloadProgress(final DownloadProgress progress) {
        final LessonCellState state = viewState.getValue();
        viewState.setValue(state.toBuilder().setDownloadProgress(progress).build());
    }

    private void notifyErrorConsumer(final Throwable error) {
        if (errorConsumer != null) {
          // Exceptions thrown by the consumer are logged here instead of propagating into the Rx
          // error callback that called this.
          try {
            errorConsumer.accept(UiError.from(error));
          } catch (final Exception e) {
            timber.log.Timber.e(e,"Unable to call consumer for network error in home screen");
          }
        }
    }

    private Single<Characters> loadSavedLessons() {
        final Characters characters = Characters.builder().build();
        // An empty or failing load is replaced by a Characters built with the builder's defaults,
        // so this source does not fail the zip in downloadNextLesson.
        return lessonRepository.loadLessons().defaultIfEmpty(characters).onErrorReturnItem(characters).toSingle();
    }

    /**
     * Holds one result from each zipped source, with its fields in the same order as the zip in
     * downloadNextLesson.
     */
    private static class DownloadRequest {
        final LessonPayload lessonPayload;
        final LanguageCombination languageCombination;
        final Auth auth;
        final Characters characters;

        DownloadRequest(LessonPayload lessonPayload, LanguageCombination languageCombination, Auth auth, Characters characters) {
            this.lessonPayload = lessonPayload;
            this.languageCombination = languageCombination;
            this.auth = auth;
            this.characters = characters;
        }
    }
}
