/*
 * Builds SendUnsyncedCompletionsJob objects for injection, each given the
 * SendAllUnsyncedCompletionsUseCase drawn from the provider passed to create(). get() delegates to
 * the static provideInstance, which callers may also use with a provider of their own.
 */
package com.cydelix.mobile.android.core.domain.jobs;

import com.cydelix.mobile.android.core.domain.usecases.SendAllUnsyncedCompletionsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendUnsyncedCompletionsJobFactory implements Factory<SendUnsyncedCompletionsJob> {
  private final Provider<SendAllUnsyncedCompletionsUseCase> sendAllUnsyncedCompletionsUseCaseProvider;

  public SendUnsyncedCompletionsJobFactory(Provider<SendAllUnsyncedCompletionsUseCase> sendAllUnsyncedCompletionsUseCaseProvider) {
    this.sendAllUnsyncedCompletionsUseCaseProvider = sendAllUnsyncedCompletionsUseCaseProvider;
  }

  @Override
  public SendUnsyncedCompletionsJob get() {
    return provideInstance(sendAllUnsyncedCompletionsUseCaseProvider);
  }

  public static SendUnsyncedCompletionsJob provideInstance(
      Provider<SendAllUnsyncedCompletionsUseCase> sendAllUnsyncedCompletionsUseCaseProvider) {
    // One use case is drawn per job, so each get() yields a new job with whatever instance the
    // provider returns at that point.
    return new SendUnsyncedCompletionsJob(sendAllUnsyncedCompletionsUseCaseProvider.get());
  }

  public static SendUnsyncedCompletionsJobFactory create(Provider<SendAllUnsyncedCompletionsUseCase> sendAllUnsyncedCompletionsUseCaseProvider) {
    return new SendUnsyncedCompletionsJobFactory(sendAllUnsyncedCompletionsUseCaseProvider);
  }
}
