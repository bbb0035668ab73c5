/*
 * Builds StartDemoLessonPlayerCommandImpl for Dagger from four providers held since construction.
 * get delegates to the static createInstance, which calls get on each provider once, in the order
 * LanguageCombinationUseCase, LessonRepository, OnboardingTrackingSource, LessonStarter, and
 * passes the results to the command's constructor in that order. Every get therefore yields a new
 * command, and whether its dependencies are shared depends on what the providers return.
 */
package com.cydelix.mobile.android.core.lessonplayer.demo;

import com.cydelix.mobile.android.core.domain.repositories.LessonRepository;
import com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for {@link StartDemoLessonPlayerCommandImpl}.
 */
public final class SessionFactory implements Factory<StartDemoLessonPlayerCommandImpl> {
  private final Provider<LanguageCombinationUseCase> ceProvider;
  private final Provider<LessonRepository> arProvider;
  private final Provider<OnboardingTrackingSource> sessionProvider;
  private final Provider<LessonStarter> starterProvider;

  public SessionFactory(Provider<LanguageCombinationUseCase> ceProvider, Provider<LessonRepository> arProvider,
                        Provider<OnboardingTrackingSource> sessionProvider, Provider<LessonStarter> starterProvider) {
    this.ceProvider = ceProvider;
    this.arProvider = arProvider;
    this.sessionProvider = sessionProvider;
    this.starterProvider = starterProvider;
  }

  @Override
  public StartDemoLessonPlayerCommandImpl get() {
    return createInstance(ceProvider, arProvider, sessionProvider, starterProvider);
  }

  /**
   * Needs no factory instance, and takes providers rather than values so that each call pulls its
   * dependencies at that moment.
   */
  public static StartDemoLessonPlayerCommandImpl createInstance(
      Provider<LanguageCombinationUseCase> ceProvider,
      Provider<LessonRepository> arProvider,
      Provider<OnboardingTrackingSource> sessionProvider,
      Provider<LessonStarter> starterProvider) {
    return new StartDemoLessonPlayerCommandImpl(
        ceProvider.get(),
        arProvider.get(),
        sessionProvider.get(),
        starterProvider.get());
  }

  /**
   * Static counterpart to the constructor, returning a new factory that holds the same four
   * providers.
   */
  public static SessionFactory newFactory(Provider<LanguageCombinationUseCase> ceProvider,
                                          Provider<LessonRepository> arProvider,
                                          Provider<OnboardingTrackingSource> sessionProvider,
                                          Provider<LessonStarter> starterProvider) {
    return new SessionFactory(ceProvider, arProvider, sessionProvider, starterProvider);
  }
}
