/*
 * Builds HomeViewModelImpl instances for Dagger from sixteen providers, one per constructor
 * argument. The providers are stored as given and resolved only when get() or createViewModel()
 * runs. Each such call therefore requests every dependency once and returns a new view model, and
 * nothing is cached here. The factory must stay in the same package as HomeViewModelImpl and
 * PurchaseChecker, because that constructor and that class are package-private.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels.home;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.domain.usecases.GetCurrentLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetGraphUseCase;
import com.cydelix.mobile.android.core.domain.usecases.InvalidateUserContentCacheIfSubscriptionStatusChangedUseCase;
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LessonListUseCase;
import com.cydelix.mobile.android.core.domain.usecases.SetCurrentLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StatisticsUseCase;
import com.cydelix.mobile.android.core.presentation.feedback.RatingDialogPresenter;
import com.cydelix.mobile.android.core.presentation.home.adapters.HomeAdapterContract;
import com.cydelix.mobile.android.di.PerformanceTraceFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModelImplFactory implements Factory {
  private final Provider<GetGraphUseCase> graphRepository;

  private final Provider<LessonListUseCase> lessonsRepository;

  /**
   * HomeViewModelImpl.getPagerAdapter casts whatever this provides to PagerAdapter, so the
   * provided adapter must be one.
   */
  private final Provider<HomeAdapterContract> pagerAdapter;

  private final Provider<GetCurrentLessonUseCase> uiScheduler;

  private final Provider<LanguageCombinationUseCase> languageRepository;

  private final Provider<SetCurrentLessonUseCase> currentLessonStore;

  private final Provider<NavigationEvents> lessonPreferences;

  private final Provider<PerformanceTraceFactory> tokenProvider;

  private final Provider<PurchaseChecker> purchaseChecker;

  private final Provider<HomeViewObservableFactory> lessonLoader;

  private final Provider<HomeViewConsumerFactory> lessonCache;

  private final Provider<RatingDialogPresenter> navigator;

  private final Provider<IsUserPremiumUseCase> userProfileRepository;

  private final Provider<Tracker> trackingService;

  private final Provider<InvalidateUserContentCacheIfSubscriptionStatusChangedUseCase> defaultLessonProvider;

  private final Provider<StatisticsUseCase> courseSource;

  /**
   * Only stores the providers. No provider is called until a view model is built, so constructing
   * the factory has no side effects on the dependencies.
   */
  public HomeViewModelImplFactory(Provider<GetGraphUseCase> graphRepository,
      Provider<LessonListUseCase> lessonsRepository,
      Provider<HomeAdapterContract> pagerAdapter,
      Provider<GetCurrentLessonUseCase> uiScheduler,
      Provider<LanguageCombinationUseCase> languageRepository,
      Provider<SetCurrentLessonUseCase> currentLessonStore,
      Provider<NavigationEvents> lessonPreferences,
      Provider<PerformanceTraceFactory> tokenProvider,
      Provider<PurchaseChecker> purchaseChecker,
      Provider<HomeViewObservableFactory> lessonLoader,
      Provider<HomeViewConsumerFactory> lessonCache,
      Provider<RatingDialogPresenter> navigator,
      Provider<IsUserPremiumUseCase> userProfileRepository,
      Provider<Tracker> trackingService,
      Provider<InvalidateUserContentCacheIfSubscriptionStatusChangedUseCase> defaultLessonProvider,
      Provider<StatisticsUseCase> courseSource) {
    this.graphRepository = graphRepository;
    this.lessonsRepository = lessonsRepository;
    this.pagerAdapter = pagerAdapter;
    this.uiScheduler = uiScheduler;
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

  /**
   * Forwards the stored providers to the static newInstance, so the instance path and the static
   * path build the view model identically.
   */
  public HomeViewModelImpl createViewModel() {
    return newInstance(graphRepository, lessonsRepository, pagerAdapter, uiScheduler, languageRepository, currentLessonStore, lessonPreferences, tokenProvider, purchaseChecker, lessonLoader, lessonCache, navigator, userProfileRepository, trackingService, defaultLessonProvider, courseSource);
  }

  /**
   * Resolves each provider once, left to right in parameter order, then passes the results to the
   * constructor. An exception from any provider aborts the build, and no view model is returned.
   */
  public static HomeViewModelImpl newInstance(Provider<GetGraphUseCase> graphRepository,
      Provider<LessonListUseCase> lessonsRepository,
      Provider<HomeAdapterContract> pagerAdapter,
      Provider<GetCurrentLessonUseCase> uiScheduler,
      Provider<LanguageCombinationUseCase> languageRepository,
      Provider<SetCurrentLessonUseCase> currentLessonStore,
      Provider<NavigationEvents> lessonPreferences,
      Provider<PerformanceTraceFactory> tokenProvider,
      Provider<PurchaseChecker> purchaseChecker,
      Provider<HomeViewObservableFactory> lessonLoader,
      Provider<HomeViewConsumerFactory> lessonCache,
      Provider<RatingDialogPresenter> navigator,
      Provider<IsUserPremiumUseCase> userProfileRepository,
      Provider<Tracker> trackingService,
      Provider<InvalidateUserContentCacheIfSubscriptionStatusChangedUseCase> defaultLessonProvider,
      Provider<StatisticsUseCase> courseSource) {
    // Arguments follow HomeViewModelImpl's constructor order. Every parameter type there is
    // distinct, so swapping two arguments would fail to compile rather than wire the wrong
    // dependency.
    return new HomeViewModelImpl(graphRepository.get(), lessonsRepository.get(), pagerAdapter.get(), uiScheduler.get(), languageRepository.get(), currentLessonStore.get(), lessonPreferences.get(), tokenProvider.get(), purchaseChecker.get(), lessonLoader.get(), lessonCache.get(), navigator.get(), userProfileRepository.get(), trackingService.get(), defaultLessonProvider.get(), courseSource.get());
  }

  /**
   * Same as calling the constructor: it only wraps the providers, and resolution is still deferred
   * to get().
   */
  public static HomeViewModelImplFactory create(Provider<GetGraphUseCase> graphRepository,
      Provider<LessonListUseCase> lessonsRepository,
      Provider<HomeAdapterContract> pagerAdapter,
      Provider<GetCurrentLessonUseCase> uiScheduler,
      Provider<LanguageCombinationUseCase> languageRepository,
      Provider<SetCurrentLessonUseCase> currentLessonStore,
      Provider<NavigationEvents> lessonPreferences,
      Provider<PerformanceTraceFactory> tokenProvider,
      Provider<PurchaseChecker> purchaseChecker,
      Provider<HomeViewObservableFactory> lessonLoader,
      Provider<HomeViewConsumerFactory> lessonCache,
      Provider<RatingDialogPresenter> navigator,
      Provider<IsUserPremiumUseCase> userProfileRepository,
      Provider<Tracker> trackingService,
      Provider<InvalidateUserContentCacheIfSubscriptionStatusChangedUseCase> defaultLessonProvider,
      Provider<StatisticsUseCase> courseSource) {
    return new HomeViewModelImplFactory(graphRepository, lessonsRepository, pagerAdapter, uiScheduler, languageRepository, currentLessonStore, lessonPreferences, tokenProvider, purchaseChecker, lessonLoader, lessonCache, navigator, userProfileRepository, trackingService, defaultLessonProvider, courseSource);
  }

  @Override
  public Object get() {
    // Dagger's Factory contract. Every call builds a separate HomeViewModelImpl with its own
    // disposables, state and trace, so callers wanting one shared view model must keep the result
    // themselves.
    return createViewModel();
  }
}
