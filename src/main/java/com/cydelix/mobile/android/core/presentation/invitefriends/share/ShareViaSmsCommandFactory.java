/*
 * Builds ShareViaSmsCommand instances for injection through the package-private constructor. get()
 * delegates to provideInstance() and then to the static newInstance(), which resolves the Context
 * provider on each call, so every get() yields a separate command.
 */
package com.cydelix.mobile.android.core.presentation.invitefriends.share;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory to create a ShareViaSmsCommand instance
 */
public final class ShareViaSmsCommandFactory implements Factory<ShareViaSmsCommand> {
  private final Provider<Context> contextProvider;

  public ShareViaSmsCommandFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareViaSmsCommand get() {
    return provideInstance();
  }

  public ShareViaSmsCommand provideInstance() {
    return newInstance(contextProvider);
  }

  public static ShareViaSmsCommand newInstance(Provider<Context> contextProvider) {
    return new ShareViaSmsCommand(contextProvider.get());
  }

  /**
   * Wraps a Context provider in a new factory without resolving it.
   */
  public static ShareViaSmsCommandFactory create(Provider<Context> contextProvider) {
    return new ShareViaSmsCommandFactory(contextProvider);
  }
}
