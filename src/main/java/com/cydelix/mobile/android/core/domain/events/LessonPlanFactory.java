/*
 * Builds DeepLinkFeature objects for Dagger from ten providers of use cases, tracking sources and
 * a job scheduler. The constructor and create store the providers without resolving them. get
 * hands the fields to the static newInstance, which calls each provider's get once, in declaration
 * order, and passes the results positionally to a new DeepLinkFeature. Nothing is cached, so every
 * get builds a fresh object.
 */
package com.cydelix.mobile.android.core.domain.events;

import com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJobScheduler;
import com.cydelix.mobile.android.core.domain.tracking.ActivityTrackingSource;
import com.cydelix.mobile.android.core.domain.tracking.LessonTrackingSource;
import com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource;
import com.cydelix.mobile.android.core.domain.tracking.VocabularyReviewEvents;
import com.cydelix.mobile.android.core.domain.usecases.CompleteLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.CompleteReviewSessionUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetNextLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.SetCurrentLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.SendAllUnsyncedCompletionsUseCase;

public final class LessonPlanFactory implements dagger.internal.Factory<DeepLinkFeature> {
  /**
   * Field names here do not describe their types: stepProvider holds the CompleteLessonUseCase and
   * unitProvider holds the SendAllUnsyncedCompletionsUseCase, so identify each dependency by its
   * declared type.
   */
  private final javax.inject.Provider<CompleteLessonUseCase> stepProvider;

  private final javax.inject.Provider<SendAllUnsyncedCompletionsUseCase> unitProvider;

  /**
   * courseProvider supplies CompleteReviewSessionUseCase, the third DeepLinkFeature argument.
   * scoreProvider and progressProvider supply the lesson and activity tracking sources that follow
   * it.
   */
  private final javax.inject.Provider<CompleteReviewSessionUseCase> courseProvider;

  private final javax.inject.Provider<LessonTrackingSource> scoreProvider;

  private final javax.inject.Provider<ActivityTrackingSource> progressProvider;

  /**
   * reviewProvider supplies VocabularyReviewEvents and gradeProvider supplies
   * GetNextLessonUseCase; these are positions six and seven in the constructor call.
   */
  private final javax.inject.Provider<VocabularyReviewEvents> reviewProvider;

  private final javax.inject.Provider<GetNextLessonUseCase> gradeProvider;

  /**
   * This provider supplies the SetCurrentLessonUseCase.
   */
  private final javax.inject.Provider<SetCurrentLessonUseCase> statsProvider;

  /**
   * scheduleProvider holds the WarmupReviewSessionsJobScheduler and goalProvider the
   * OnboardingTrackingSource; they are the last two arguments.
   */
  private final javax.inject.Provider<WarmupReviewSessionsJobScheduler> scheduleProvider;

  private final javax.inject.Provider<OnboardingTrackingSource> goalProvider;

  /**
   * The ten parameters keep the same order in the constructor, create and newInstance. In the
   * constructor and create, a reordered argument list fails to compile, because Provider types
   * with different type arguments are not assignable to each other.
   */
  public LessonPlanFactory(
      javax.inject.Provider<CompleteLessonUseCase> stepProvider,
      javax.inject.Provider<SendAllUnsyncedCompletionsUseCase> unitProvider,
      javax.inject.Provider<CompleteReviewSessionUseCase> courseProvider,
      javax.inject.Provider<LessonTrackingSource> scoreProvider,
      javax.inject.Provider<ActivityTrackingSource> progressProvider,
      javax.inject.Provider<VocabularyReviewEvents> reviewProvider,
      javax.inject.Provider<GetNextLessonUseCase> gradeProvider,
      javax.inject.Provider<SetCurrentLessonUseCase> statsProvider,
      javax.inject.Provider<WarmupReviewSessionsJobScheduler> scheduleProvider,
      javax.inject.Provider<OnboardingTrackingSource> goalProvider) {
    this.stepProvider = stepProvider;
    this.unitProvider = unitProvider;
    this.courseProvider = courseProvider;
    this.scoreProvider = scoreProvider;
    this.progressProvider = progressProvider;
    this.reviewProvider = reviewProvider;
    this.gradeProvider = gradeProvider;
    this.statsProvider = statsProvider;
    this.scheduleProvider = scheduleProvider;
    this.goalProvider = goalProvider;
  }

  /**
   * Called each time a DeepLinkFeature is needed. It only forwards the ten stored providers, so
   * any scoping of the result happens outside this factory.
   */
  @Override
  public DeepLinkFeature get() {
    return newInstance(
        stepProvider,
        unitProvider,
        courseProvider,
        scoreProvider,
        progressProvider,
        reviewProvider,
        gradeProvider,
        statsProvider,
        scheduleProvider,
        goalProvider);
  }

  /**
   * Static constructor for the factory itself; it resolves none of the providers.
   */
  public static LessonPlanFactory create(
      javax.inject.Provider<CompleteLessonUseCase> stepProvider,
      javax.inject.Provider<SendAllUnsyncedCompletionsUseCase> unitProvider,
      javax.inject.Provider<CompleteReviewSessionUseCase> courseProvider,
      javax.inject.Provider<LessonTrackingSource> scoreProvider,
      javax.inject.Provider<ActivityTrackingSource> progressProvider,
      javax.inject.Provider<VocabularyReviewEvents> reviewProvider,
      javax.inject.Provider<GetNextLessonUseCase> gradeProvider,
      javax.inject.Provider<SetCurrentLessonUseCase> statsProvider,
      javax.inject.Provider<WarmupReviewSessionsJobScheduler> scheduleProvider,
      javax.inject.Provider<OnboardingTrackingSource> goalProvider) {
    return new LessonPlanFactory(
        stepProvider,
        unitProvider,
        courseProvider,
        scoreProvider,
        progressProvider,
        reviewProvider,
        gradeProvider,
        statsProvider,
        scheduleProvider,
        goalProvider);
  }

  /**
   * Resolves the providers one after another, stepProvider first and goalProvider last. If any get
   * call throws, the later providers are not called and no DeepLinkFeature is built.
   */
  public static DeepLinkFeature newInstance(
      javax.inject.Provider<CompleteLessonUseCase> stepProvider,
      javax.inject.Provider<SendAllUnsyncedCompletionsUseCase> unitProvider,
      javax.inject.Provider<CompleteReviewSessionUseCase> courseProvider,
      javax.inject.Provider<LessonTrackingSource> scoreProvider,
      javax.inject.Provider<ActivityTrackingSource> progressProvider,
      javax.inject.Provider<VocabularyReviewEvents> reviewProvider,
      javax.inject.Provider<GetNextLessonUseCase> gradeProvider,
      javax.inject.Provider<SetCurrentLessonUseCase> statsProvider,
      javax.inject.Provider<WarmupReviewSessionsJobScheduler> scheduleProvider,
      javax.inject.Provider<OnboardingTrackingSource> goalProvider) {
    // Arguments are passed by position, so this list must match the DeepLinkFeature constructor
    // order, with statsProvider's use case eighth and scheduleProvider's scheduler ninth.
    return new DeepLinkFeature(
        stepProvider.get(),
        unitProvider.get(),
        courseProvider.get(),
        scoreProvider.get(),
        progressProvider.get(),
        reviewProvider.get(),
        gradeProvider.get(),
        statsProvider.get(),
        scheduleProvider.get(),
        goalProvider.get());
  }
}
