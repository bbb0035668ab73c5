/*
 * Builds CancelLessonDownloadUseCaseImpl objects as a dagger Factory, from providers of a
 * LanguageCombinationSource, an AuthService and a DownloadDataTaskManager typed to Lesson. Each
 * get goes through provide to newInstance, which asks every provider once and hands the three
 * results to the use case constructor. The factory keeps only the providers, so each use case gets
 * whatever the providers return at that moment.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.Lesson;
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CancelLessonDownloadUseCaseImplFactory implements Factory<CancelLessonDownloadUseCaseImpl> {
  private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;
  private final Provider<AuthService> authServiceProvider;
  /**
   * The generic type must be Lesson; a manager for another type does not fit this provider.
   */
  private final Provider<DownloadDataTaskManager<Lesson>> lessonProvider;
  
  
  public CancelLessonDownloadUseCaseImplFactory(final Provider<LanguageCombinationSource> languageCombinationSourceProvider, final Provider<AuthService> authServiceProvider, final Provider<DownloadDataTaskManager<Lesson>> lessonProvider) {
    this.languageCombinationSourceProvider = languageCombinationSourceProvider;
    this.authServiceProvider = authServiceProvider;
    this.lessonProvider = lessonProvider;
  }
  
  /**
   * Each call yields a new use case, because provide keeps no reference to earlier ones.
   */
  @Override public CancelLessonDownloadUseCaseImpl get() {
    return provide();
  }
  
  public CancelLessonDownloadUseCaseImpl provide() {
    return newInstance(languageCombinationSourceProvider, authServiceProvider, lessonProvider);
  }
  
  public static CancelLessonDownloadUseCaseImpl newInstance(
      final Provider<LanguageCombinationSource> languageCombinationSourceProvider,
      final Provider<AuthService> authServiceProvider,
      final Provider<DownloadDataTaskManager<Lesson>> lessonProvider) {
    // Arguments are evaluated left to right, so the language source is requested first and the
    // task manager last.
    return new CancelLessonDownloadUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), lessonProvider.get());
  }
  
  /**
   * Does the same as the constructor.
   */
  public static CancelLessonDownloadUseCaseImplFactory create(final Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                                              final Provider<AuthService> authServiceProvider,
                                                              final Provider<DownloadDataTaskManager<Lesson>> lessonProvider) {
    return new CancelLessonDownloadUseCaseImplFactory(languageCombinationSourceProvider, authServiceProvider, lessonProvider);
  }
}
