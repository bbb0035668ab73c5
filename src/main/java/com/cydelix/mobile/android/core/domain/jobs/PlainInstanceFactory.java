/*
 * Supplies SendReviewVocabularyUpdatesJobSchedulerImpl objects, which need no arguments, so
 * create() always returns the one shared INSTANCE while each get() builds a new scheduler.
 */
package com.cydelix.mobile.android.core.domain.jobs;

import dagger.internal.Factory;

public final class PlainInstanceFactory implements Factory<SendReviewVocabularyUpdatesJobSchedulerImpl> {
  private static final PlainInstanceFactory INSTANCE = new PlainInstanceFactory();

  @Override
  public SendReviewVocabularyUpdatesJobSchedulerImpl get() {
    return provideInstance();
  }

  public static SendReviewVocabularyUpdatesJobSchedulerImpl provideInstance() {
    return new SendReviewVocabularyUpdatesJobSchedulerImpl();
  }

  public static PlainInstanceFactory create() {
    return INSTANCE;
  }
}
