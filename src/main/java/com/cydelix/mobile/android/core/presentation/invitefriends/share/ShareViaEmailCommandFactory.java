/*
 * Builds ShareViaEmailCommand instances for injection. Each get() goes through provideInstance()
 * to the static newInstance(), which pulls a Context from the stored provider at that moment and
 * wraps it in a new command.
 */
package com.cydelix.mobile.android.core.presentation.invitefriends.share;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory to create a ShareViaEmailCommand instance
 */
public final class ShareViaEmailCommandFactory implements Factory<ShareViaEmailCommand> {
  /**
   * The Context is asked for on every build rather than once when the factory is constructed.
   */
  private final Provider<Context> contextProvider;

  public ShareViaEmailCommandFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareViaEmailCommand get() {
    return provideInstance();
  }

  public ShareViaEmailCommand provideInstance() {
    return newInstance(contextProvider);
  }

  public static ShareViaEmailCommand newInstance(Provider<Context> contextProvider) {
    return new ShareViaEmailCommand(contextProvider.get());
  }

  public static ShareViaEmailCommandFactory create(Provider<Context> contextProvider) {
    return new ShareViaEmailCommandFactory(contextProvider);
  }
}
