/*
 * Builds ShareViaGooglePlusCommand instances for injection, which works because it sits in the
 * same package as the command's package-private constructor. Each get() creates a new command with
 * a Context freshly pulled from the provider.
 */
package com.cydelix.mobile.android.core.presentation.invitefriends.share;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory to create a ShareViaGooglePlusCommand instance
 */
public final class ShareViaGooglePlusCommandFactory implements Factory<ShareViaGooglePlusCommand> {
  private final Provider<Context> contextProvider;

  public ShareViaGooglePlusCommandFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareViaGooglePlusCommand get() {
    return provideInstance();
  }

  public ShareViaGooglePlusCommand provideInstance() {
    return newInstance(contextProvider);
  }

  /**
   * Static entry point, usable without a factory instance; the Context is resolved at call time.
   */
  public static ShareViaGooglePlusCommand newInstance(Provider<Context> contextProvider) {
    return new ShareViaGooglePlusCommand(contextProvider.get());
  }

  public static ShareViaGooglePlusCommandFactory create(Provider<Context> contextProvider) {
    return new ShareViaGooglePlusCommandFactory(contextProvider);
  }
}
