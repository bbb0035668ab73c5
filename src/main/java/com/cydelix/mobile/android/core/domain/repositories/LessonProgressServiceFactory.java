/*
 * Builds LessonProgressService from six providers as a Dagger Factory: create stores them, get
 * builds a new service per call, and provideInstance builds one from providers handed in directly.
 * Each build asks every provider once, in the constructor's parameter order.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.data.completion.local.CompletionsLocalStorage;
import com.cydelix.mobile.android.core.data.completion.local.LearningDataSource;
import com.cydelix.mobile.android.core.data.lesson.net.LessonService;
import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies;
import com.cydelix.mobile.android.core.domain.models.mapper.LessonMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LessonProgressServiceFactory implements Factory<LessonProgressService> {
  /**
   * Feeds the constructor's finishStore parameter, which stores lesson completions.
   */
  private final Provider<CompletionsLocalStorage> lessonStoreProvider;

  /**
   * Feeds lessonDataStore, used for both the lesson fetch and the completion upload.
   */
  private final Provider<LessonService> lessonDataStoreProvider;

  /**
   * Feeds progressStore, the source for learning data queries and the finished check.
   */
  private final Provider<LearningDataSource> progressStoreProvider;

  /**
   * Feeds resultCombiner, the expiry policy given to Combiners.combine.
   */
  private final Provider<CachePolicies.Expiry> resultCombinerProvider;

  /**
   * Feeds learningDataProcessor, which maps LearningData to LessonPayload.
   */
  private final Provider<LessonMapper> learningDataProcessorProvider;

  /**
   * Feeds clock, read when timestamping a lesson finish.
   */
  private final Provider<Clock> clockProvider;

  public LessonProgressServiceFactory(
      Provider<CompletionsLocalStorage> lessonStoreProvider,
      Provider<LessonService> lessonDataStoreProvider,
      Provider<LearningDataSource> progressStoreProvider,
      Provider<CachePolicies.Expiry> resultCombinerProvider,
      Provider<LessonMapper> learningDataProcessorProvider,
      Provider<Clock> clockProvider) {
    this.lessonStoreProvider = lessonStoreProvider;
    this.lessonDataStoreProvider = lessonDataStoreProvider;
    this.progressStoreProvider = progressStoreProvider;
    this.resultCombinerProvider = resultCombinerProvider;
    this.learningDataProcessorProvider = learningDataProcessorProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public LessonProgressService get() {
    // Order here must match the constructor: storage, lesson service, data source, expiry, mapper,
    // clock.
    return new LessonProgressService(
        lessonStoreProvider.get(),
        lessonDataStoreProvider.get(),
        progressStoreProvider.get(),
        resultCombinerProvider.get(),
        learningDataProcessorProvider.get(),
        clockProvider.get());
  }

  public static LessonProgressService provideInstance(
      Provider<CompletionsLocalStorage> lessonStoreProvider,
      Provider<LessonService> lessonDataStoreProvider,
      Provider<LearningDataSource> progressStoreProvider,
      Provider<CachePolicies.Expiry> resultCombinerProvider,
      Provider<LessonMapper> learningDataProcessorProvider,
      Provider<Clock> clockProvider) {
    // Same build as get, for callers holding providers but no factory instance.
    return new LessonProgressService(
        lessonStoreProvider.get(),
        lessonDataStoreProvider.get(),
        progressStoreProvider.get(),
        resultCombinerProvider.get(),
        learningDataProcessorProvider.get(),
        clockProvider.get());
  }

  public static LessonProgressServiceFactory create(
      Provider<CompletionsLocalStorage> lessonStoreProvider,
      Provider<LessonService> lessonDataStoreProvider,
      Provider<LearningDataSource> progressStoreProvider,
      Provider<CachePolicies.Expiry> resultCombinerProvider,
      Provider<LessonMapper> learningDataProcessorProvider,
      Provider<Clock> clockProvider) {
    // Only wraps the providers; no service is built until get.
    return new LessonProgressServiceFactory(
        lessonStoreProvider,
        lessonDataStoreProvider,
        progressStoreProvider,
        resultCombinerProvider,
        learningDataProcessorProvider,
        clockProvider);
  }
}
