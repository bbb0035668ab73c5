/*
 * Drives the home screen's lesson pager. It loads a lesson list when attached, hands the list to
 * the pager adapter, and publishes every screen change as a new HomeScreenState in one
 * ObservableField that views watch through addObserver. Loading runs as an RxJava chain on the io
 * scheduler with results observed on the Android main thread. Each stream it starts is collected
 * in disposables so onDetachedFromWindow can cancel it. Page selection and adapter errors come
 * back through pageChangeListener and stateConsumer, which update that same state. Call
 * setNavigator before onAttachedToWindow, because attach passes the stored navigator to the
 * adapter.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels.home;

import android.annotation.SuppressLint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer;
import com.cydelix.mobile.android.core.common.rx.TransformingConsumer;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty;
import com.cydelix.mobile.android.core.data.entities.CurrentLesson;
import com.cydelix.mobile.android.core.domain.models.LessonContextModel;
import com.cydelix.mobile.android.core.domain.usecases.GetCurrentLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetGraphUseCase;
import com.cydelix.mobile.android.core.domain.usecases.InvalidateUserContentCacheIfSubscriptionStatusChangedUseCase;
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LessonListUseCase;
import com.cydelix.mobile.android.core.domain.usecases.SetCurrentLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StatisticsUseCase;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.base.tracing.ScreenLoadingTraceKt;
import com.cydelix.mobile.android.core.presentation.base.viewmodels.ViewModelFactories;
import com.cydelix.mobile.android.core.presentation.feedback.RatingDialogPresenter;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;
import com.cydelix.mobile.android.core.presentation.home.adapters.HomeAdapterContract;
import com.cydelix.mobile.android.core.presentation.home.download.HomeScreenState;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.HomeViewModel;
import com.cydelix.mobile.android.di.PerformanceTrace;
import com.cydelix.mobile.android.di.PerformanceTraceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.annotation.Nonnull;

import kotlin.Pair;
import kotlin.Unit;

public class HomeViewModelImpl implements HomeViewModel {
    @Nonnull
    private final PerformanceTraceFactory tokenProvider;
    private final StatisticsUseCase courseSource;
    private final RatingDialogPresenter navigator;
    private final GetGraphUseCase graphRepository;
    private final HomeAdapterContract lessonPagerAdapter;
    private final LessonListUseCase lessonsRepository;
    private final GetCurrentLessonUseCase uiScheduler;
    private final LanguageCombinationUseCase languageRepository;
    private final SetCurrentLessonUseCase currentLessonStore;
    private final NavigationEvents lessonPreferences;
    private final PurchaseChecker purchaseChecker;
    private final HomeViewObservableFactory lessonLoader;
    private final HomeViewConsumerFactory lessonCache;
    private final IsUserPremiumUseCase userProfileRepository;
    private final Tracker trackingService;
    private final InvalidateUserContentCacheIfSubscriptionStatusChangedUseCase defaultLessonProvider;

    /**
     * Collects the subscriptions started by loads, page selection and review statistics.
     * onDetachedFromWindow clears it so none of them keeps running after the screen leaves the
     * window.
     */
    private final DisposingConsumer disposables = new DisposingConsumer();

    /**
     * Trace of the running load. It is created at the start of loadCurrentLesson and set to null
     * by endTrace, and a new load replaces any trace still held.
     */
    private PerformanceTrace loadingTrace;
    private HomeNavigator view;
    /**
     * Limits the premium tracking in loadCurrentLesson to the first load of this instance, retries
     * included.
     */
    private boolean firstLoad = true;

    HomeViewModelImpl(
            GetGraphUseCase graphRepository,
            LessonListUseCase lessonsRepository,
            HomeAdapterContract lessonPagerAdapter,
            GetCurrentLessonUseCase uiScheduler,
            LanguageCombinationUseCase languageRepository,
            SetCurrentLessonUseCase currentLessonStore,
            NavigationEvents lessonPreferences,
            @Nonnull PerformanceTraceFactory tokenProvider,
            PurchaseChecker purchaseChecker,
            HomeViewObservableFactory lessonLoader,
            HomeViewConsumerFactory lessonCache,
            RatingDialogPresenter navigator,
            IsUserPremiumUseCase userProfileRepository,
            Tracker trackingService,
            InvalidateUserContentCacheIfSubscriptionStatusChangedUseCase defaultLessonProvider,
            StatisticsUseCase courseSource
    ) {
        this.graphRepository = graphRepository;
        this.uiScheduler = uiScheduler;
        this.lessonsRepository = lessonsRepository;
        this.lessonPagerAdapter = lessonPagerAdapter;
        this.languageRepository = languageRepository;
        this.currentLessonStore = currentLessonStore;
        this.lessonPreferences = lessonPreferences;
        this.tokenProvider = tokenProvider;
        this.purchaseChecker = purchaseChecker;
        this.lessonLoader = lessonLoader;
        this.lessonCache = lessonCache;
        this.navigator = navigator;
        this.userProfileRepository = userProfileRepository;
        this.trackingService = trackingService;
        this.defaultLessonProvider = defaultLessonProvider;
        this.courseSource = courseSource;
    }

    @Override
    public void onAttachedToWindow() {
        // The adapter receives whatever setNavigator stored. If setNavigator has not been called
        // yet, it receives null.
        lessonPagerAdapter.setNavigator(view);
        // Adapter errors are routed into stateConsumer, so they appear in the state as an error
        // with a retry.
        lessonPagerAdapter.setEventConsumer(stateConsumer);
        // Skips starting a load while one is still running; onDetachedFromWindow resets the flag.
        if (!stateSubject.getValue().isLoading()) {
            loadCurrentLesson();
            navigator.registerLessonCompletion();
        }
    }

    @Override
    public void addObserver(ObservableFieldObserver<HomeScreenState> observer) {
        stateSubject.addObserver(observer);
    }

    @Override
    public void removeObserver(ObservableFieldObserver<HomeScreenState> observer) {
        stateSubject.deleteObserver(observer);
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the billing manager, cancels every running stream and unhooks the adapter
        // before the state is reset.
        purchaseChecker.clearPurchases();
        disposables.clear();
        lessonPagerAdapter.setNavigator(null);
        lessonPagerAdapter.clear();
        // Also resets the error to UiError.NONE, so a reattached screen does not show the previous
        // error.
        setLoading(false);
        // Closes the trace with the outcome screen_left. If the load already finished,
        // loadingTrace is already null here.
        endTrace("screen_left");
    }

    @Override
    public void setNavigator(HomeNavigator view) {
        this.view = view;
    }

    @Override
    public ViewPager.OnPageChangeListener getPageChangeListener() {
        return pageChangeListener;
    }

    @Override
    public PagerAdapter getPagerAdapter() {
        // The cast assumes the injected HomeAdapterContract is also a PagerAdapter; any other
        // implementation makes this throw ClassCastException.
        return (PagerAdapter) lessonPagerAdapter;
    }

    /**
     * Copies the current state with the given loading flag and no error. Every other field, such
     * as the scroll position, is kept.
     */
    void setLoading(final boolean isLoading) {
        HomeScreenState state = stateSubject.getValue()
                .toBuilder()
                .loading(isLoading)
                .error(UiError.NONE)
                .build();
        stateSubject.setValue(state);
    }

    /**
     * Single source of screen state, starting from the builder defaults. Every update copies the
     * previous value through toBuilder, so no field is lost.
     */
    private final ObservableField<HomeScreenState> stateSubject = new ObservableField<>(HomeScreenState.builder().build());
    /**
     * Must be declared after stateSubject. Field initializers run in textual order, so placing it
     * above would hand TransformingConsumer a null field.
     */
    private final TransformingConsumer<HomeScreenState> stateSubscriber = new TransformingConsumer<>(stateSubject);

    /**
     * Receives errors from the adapter and shows them in the state, with a retry action attached.
     */
    private final Consumer<UiError> stateConsumer = new Consumer<UiError>() {
        @Override
        public void accept(UiError uiError) throws Exception {
            applyError(uiError);
        }

        public void applyError(UiError uiError) {
            // Keeps the first two components of the incoming error and replaces the third with
            // retry, so the error shown can restart the load.
            UiError state = uiError.copy(uiError.component1(), uiError.component2(), this::retry);
            HomeScreenState oldState = stateSubject.getValue();
            // Loading is switched off so the state no longer reports a load in progress. All other
            // fields stay as they were.
            HomeScreenState newState = oldState.toBuilder().loading(false).error(state).build();
            stateSubject.setValue(newState);
        }

        /**
         * Loads the current lesson again.
         */
        private Unit retry() {
            loadCurrentLesson();
            return Unit.INSTANCE;
        }
    };

    /**
     * Implementation of the lesson pager change listener.
     * Stores the lesson of the selected page as the current lesson and keeps the selected position in the state.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        @SuppressLint("CheckResult")
        public void onPageSelected(int position) {
            // The lesson is read from the adapter right away, before the asynchronous store below
            // runs.
            final LessonContextModel lessonContext = lessonPagerAdapter.getLessonItem(position);

            // Stores the selected lesson as the current lesson, combining its ids with the locale
            // and learn language of the fetched language combination. This runs on io and is
            // tracked in disposables, so detaching cancels it. Failures are only logged and do not
            // touch the state.
            languageRepository.fetchLanguageCombinations()
                    .flatMapCompletable(combination -> currentLessonStore.set(
                            new CurrentLesson(
                                    lessonContext.getCourseOverviewId(),
                                    lessonContext.getCourse().getId(),
                                    lessonContext.getLesson().getId(),
                                    lessonContext.getLesson().getIncludeId(),
                                    combination.getLocale(),
                                    combination.getLearnLanguageAlpha3())))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposables)
                    .subscribe(
                            Functions.EMPTY_ACTION,
                            e -> timber.log.Timber.e(e, "Failed to store current lesson while scrolling"));

            final HomeScreenState state = stateSubject.getValue();

            // If the current state position equals the new position we don't need to update.
            if (position == state.getScrollPosition()) {
                return;
            }
            // Only the scroll position changes; the rest of the state is copied.
            stateSubject.setValue(state.toBuilder().scrollPosition(position).build());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Do nothing
        }
    };

    /**
     * Loads the lessons of the current lesson's course, or of the active course when there is no current lesson,
     * and publishes them together with the position of the lesson to show.
     */
    @SuppressLint("CheckResult")
    private void loadCurrentLesson() {
        // Each load opens a new trace. endTrace closes it on success, on error or on detach, each
        // with its own outcome label.
        loadingTrace = tokenProvider.create("HomeScreen.loading");
        loadingTrace.start();
        // Old pages are cleared before the new list arrives.
        lessonPagerAdapter.clear();
        // Starts a purchase refresh alongside the lesson load; the chain below does not wait for
        // it.
        purchaseChecker.refreshPurchases();
        // The graph is fetched first, then the subscription-status invalidation runs, and only
        // after that completes is the current lesson read through uiScheduler. Each step starts
        // only when the previous one has finished.
        graphRepository.get()
                .flatMapCompletable(graph -> defaultLessonProvider.invalidateIfSubscriptionStatusChanged())
                .andThen(uiScheduler.get())
                .doOnSuccess(currentLesson -> {
                    // Records the current lesson's course id in lessonPreferences before that
                    // course's lessons are fetched.
                    lessonPreferences.setCurrentCourseId(currentLesson.getCourseId());
                })
                .flatMapObservable(currentLesson ->
                        lessonsRepository
                                .fetchLessons(currentLesson.getCourseOverviewId(), currentLesson.getCourseId())
                                .map(lessons -> {
                                    // Position of the current lesson, matched by include id. For
                                    // include ids [a, b, c] and current b it is 1. An id that is
                                    // not found gives the fallback -1, and an empty list gives 0.
                                    int lessonIndex = LessonIndexFinder.findLessonIndex(lessons, currentLesson.getLessonIncludeId(), -1);
                                    return new Pair<>(lessons, lessonIndex);
                                })
                )
                .switchIfEmpty(Observable.defer(() -> lessonLoader
                        .updateWithActiveCourseLessonContext()
                        .map(lessons -> new Pair<>(lessons, LessonIndexFinder.findFirstIncomplete(lessons)))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The subscription is registered for cancellation on detach, and loading is
                    // shown as soon as the chain is subscribed.
                    disposables.add(disposable);
                    setLoading(true);
                })
                .doOnNext(lessonListConsumer)
                .map(lessonCache.getTransformWithScrollPosition())
                .doOnNext(state -> endTrace("call_succeeded"))
                .doOnError(e -> endTrace("call_errored"))
                .subscribe(
                        stateSubscriber,
                        throwable -> {
                            // The error state carries a retry that restarts the whole load.
                            // Loading is switched off, and the failure is logged.
                            UiError state = UiError.fromThrowable(throwable, () -> {
                                loadCurrentLesson();
                                return Unit.INSTANCE;
                            });
                            HomeScreenState oldState = stateSubject.getValue();
                            stateSubject.setValue(oldState.toBuilder().loading(false).error(state).build());
                            timber.log.Timber.e(throwable, "Failed to get current lesson");
                        });

        // Premium status is reported to trackingService only on the first load. Errors from
        // isPremium are ignored.
        if (firstLoad) {
            firstLoad = false;
            userProfileRepository
                    .isPremium()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> trackingService.track(r ? UserProperty.premium() : UserProperty.nonPremium()), Functions.emptyConsumer());
        }

        // Review item statistics are fetched on every load and cancelled together with the other
        // streams on detach.
        disposables.add(ViewModelFactories.fetchReviewItemsStatistics(courseSource));
    }

    /**
     * Called from the success, error and detach paths, each passing its own outcome label.
     */
    private void endTrace(String callOutcome) {
        ScreenLoadingTraceKt.stopScreenLoadingTrace(loadingTrace, callOutcome);
        loadingTrace = null;
    }

    /**
     * Listener for the loaded lesson list.
     * Passes the loaded lessons on to the adapter.
     */
    private final Consumer<Pair<List<LessonContextModel>, Integer>> lessonListConsumer = new Consumer<Pair<List<LessonContextModel>, Integer>>() {
        @Override
        public void accept(Pair<List<LessonContextModel>, Integer> lessonsAndPosition) throws Exception {
            applyLessonList(lessonsAndPosition);
        }

        public void applyLessonList(Pair<List<LessonContextModel>, Integer> lessonsAndPosition) {
            // Only the list is used here. The position in the pair is applied later in the chain.
            lessonPagerAdapter.setItems(lessonsAndPosition.getFirst());
        }
    };
}
