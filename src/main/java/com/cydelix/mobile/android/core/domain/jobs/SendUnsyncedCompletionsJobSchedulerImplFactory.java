/*
 * Supplies SendUnsyncedCompletionsJobSchedulerImpl objects; the scheduler takes no arguments, so
 * create() always returns the single shared INSTANCE, while get() builds a new scheduler on every
 * call.
 */
package com.cydelix.mobile.android.core.domain.jobs;

import dagger.internal.Factory;

public final class SendUnsyncedCompletionsJobSchedulerImplFactory implements Factory<SendUnsyncedCompletionsJobSchedulerImpl> {
  private static final SendUnsyncedCompletionsJobSchedulerImplFactory INSTANCE = new SendUnsyncedCompletionsJobSchedulerImplFactory();

  @Override
  public SendUnsyncedCompletionsJobSchedulerImpl get() {
    return provideInstance();
  }

  public static SendUnsyncedCompletionsJobSchedulerImpl provideInstance() {
    return new SendUnsyncedCompletionsJobSchedulerImpl();
  }

  public static SendUnsyncedCompletionsJobSchedulerImplFactory create() {
    return INSTANCE;
  }
}
