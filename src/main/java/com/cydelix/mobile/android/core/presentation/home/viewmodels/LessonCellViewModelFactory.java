/*
 * Builds LessonCellViewModelImpl instances for dependency injection by holding one javax.inject
 * Provider for each of its twelve constructor dependencies. The constructor and create() only
 * store the providers; get() delegates to the static provideInstance(), which calls get() on every
 * provider and passes the results in order to the LessonCellViewModelImpl constructor. Nothing is
 * cached in the factory, so each get() produces a new view model.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels;

import android.content.Context;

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
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator;

import javax.inject.Provider;

/**
 * Dagger factory for {@link LessonCellViewModelImpl}.
 */
public final class LessonCellViewModelFactory implements dagger.internal.Factory {
  /**
   * Fields are matched to constructor arguments by declared type and position, not by name; for
   * example userSessionProvider supplies the LanguageCombinationUseCase.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LanguageCombinationUseCase> userSessionProvider;

  /**
   * Supplies the AuthService, which the view model reads only through observeAuth() when preparing
   * a lesson launch.
   */
  private final Provider<AuthService> languageCombinationRepositoryProvider;

  /**
   * Supplies the ClassifiedErrorRepository that the view model queries before opening a lesson.
   */
  private final Provider<ClassifiedErrorRepository> courseRepositoryProvider;

  private final Provider<LessonListSource> lessonRepositoryProvider;

  private final Provider<PurchaseNavigator> purchaseNavigatorProvider;

  private final Provider<ContinueLessonStore> lessonPlayerRepositoryProvider;

  private final Provider<ActivityTrackingSource> trackerProvider;

  private final Provider<LessonTracker> lessonTrackerProvider;

  /**
   * Supplies the DownloadNextLessonUseCase; the providers at positions ten and eleven carry two
   * different use case types and must not be swapped.
   */
  private final Provider<DownloadNextLessonUseCase> downloadUseCaseProvider;

  private final Provider<DownloadLessonUseCase> savedLessonsUseCaseProvider;

  private final Provider<GetTutorialUseCase> lessonDownloaderProvider;

  /**
   * Stores the providers without resolving them, so no dependency is created until get(); a null
   * provider only fails when get() dereferences it.
   */
  public LessonCellViewModelFactory(
      Provider<Context> contextProvider,
      Provider<LanguageCombinationUseCase> userSessionProvider,
      Provider<AuthService> languageCombinationRepositoryProvider,
      Provider<ClassifiedErrorRepository> courseRepositoryProvider,
      Provider<LessonListSource> lessonRepositoryProvider,
      Provider<PurchaseNavigator> purchaseNavigatorProvider,
      Provider<ContinueLessonStore> lessonPlayerRepositoryProvider,
      Provider<ActivityTrackingSource> trackerProvider,
      Provider<LessonTracker> lessonTrackerProvider,
      Provider<DownloadNextLessonUseCase> downloadUseCaseProvider,
      Provider<DownloadLessonUseCase> savedLessonsUseCaseProvider,
      Provider<GetTutorialUseCase> lessonDownloaderProvider) {
    this.contextProvider = contextProvider;
    this.userSessionProvider = userSessionProvider;
    this.languageCombinationRepositoryProvider = languageCombinationRepositoryProvider;
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.purchaseNavigatorProvider = purchaseNavigatorProvider;
    this.lessonPlayerRepositoryProvider = lessonPlayerRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.lessonTrackerProvider = lessonTrackerProvider;
    this.downloadUseCaseProvider = downloadUseCaseProvider;
    this.savedLessonsUseCaseProvider = savedLessonsUseCaseProvider;
    this.lessonDownloaderProvider = lessonDownloaderProvider;
  }

  /**
   * Each call resolves every provider again and returns a fresh view model; whether the
   * dependencies themselves are shared depends on how each provider is scoped.
   */
  @Override
  public LessonCellViewModelImpl get() {
    return provideInstance(
        contextProvider,
        userSessionProvider,
        languageCombinationRepositoryProvider,
        courseRepositoryProvider,
        lessonRepositoryProvider,
        purchaseNavigatorProvider,
        lessonPlayerRepositoryProvider,
        trackerProvider,
        lessonTrackerProvider,
        downloadUseCaseProvider,
        savedLessonsUseCaseProvider,
        lessonDownloaderProvider);
  }

  /**
   * Static, so an instance can be built from providers without a factory object; the argument
   * order must follow the LessonCellViewModelImpl constructor, from Context first to
   * GetTutorialUseCase last.
   */
  public static LessonCellViewModelImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<LanguageCombinationUseCase> userSessionProvider,
      Provider<AuthService> languageCombinationRepositoryProvider,
      Provider<ClassifiedErrorRepository> courseRepositoryProvider,
      Provider<LessonListSource> lessonRepositoryProvider,
      Provider<PurchaseNavigator> purchaseNavigatorProvider,
      Provider<ContinueLessonStore> lessonPlayerRepositoryProvider,
      Provider<ActivityTrackingSource> trackerProvider,
      Provider<LessonTracker> lessonTrackerProvider,
      Provider<DownloadNextLessonUseCase> downloadUseCaseProvider,
      Provider<DownloadLessonUseCase> savedLessonsUseCaseProvider,
      Provider<GetTutorialUseCase> lessonDownloaderProvider) {
    return new LessonCellViewModelImpl(
        contextProvider.get(),
        userSessionProvider.get(),
        languageCombinationRepositoryProvider.get(),
        courseRepositoryProvider.get(),
        lessonRepositoryProvider.get(),
        purchaseNavigatorProvider.get(),
        lessonPlayerRepositoryProvider.get(),
        trackerProvider.get(),
        lessonTrackerProvider.get(),
        downloadUseCaseProvider.get(),
        savedLessonsUseCaseProvider.get(),
        lessonDownloaderProvider.get());
  }

  /**
   * Wraps the same twelve providers in a factory; unlike provideInstance, it resolves nothing
   * until get() is called.
   */
  public static LessonCellViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<LanguageCombinationUseCase> userSessionProvider,
      Provider<AuthService> languageCombinationRepositoryProvider,
      Provider<ClassifiedErrorRepository> courseRepositoryProvider,
      Provider<LessonListSource> lessonRepositoryProvider,
      Provider<PurchaseNavigator> purchaseNavigatorProvider,
      Provider<ContinueLessonStore> lessonPlayerRepositoryProvider,
      Provider<ActivityTrackingSource> trackerProvider,
      Provider<LessonTracker> lessonTrackerProvider,
      Provider<DownloadNextLessonUseCase> downloadUseCaseProvider,
      Provider<DownloadLessonUseCase> savedLessonsUseCaseProvider,
      Provider<GetTutorialUseCase> lessonDownloaderProvider) {
    return new LessonCellViewModelFactory(
        contextProvider,
        userSessionProvider,
        languageCombinationRepositoryProvider,
        courseRepositoryProvider,
        lessonRepositoryProvider,
        purchaseNavigatorProvider,
        lessonPlayerRepositoryProvider,
        trackerProvider,
        lessonTrackerProvider,
        downloadUseCaseProvider,
        savedLessonsUseCaseProvider,
        lessonDownloaderProvider);
  }
}
