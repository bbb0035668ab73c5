/*
 * Creates ExternalLinkOpener instances for injection. Each get runs through provide and
 * newInstance, which fetches a Context from the provider and wraps it in a new opener.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExternalLinkOpenerFactory
    implements Factory<ExternalLinkOpener> {
  private final Provider<Context> contextProvider;

  public ExternalLinkOpenerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalLinkOpener get() {
    return provide();
  }

  public ExternalLinkOpener provide() {
    return newInstance(contextProvider);
  }

  public static ExternalLinkOpener newInstance(Provider<Context> contextProvider) {
    return new ExternalLinkOpener(contextProvider.get());
  }

  /**
   * Stores only the provider, so the Context is looked up lazily on each get.
   */
  public static ExternalLinkOpenerFactory create(Provider<Context> contextProvider) {
    return new ExternalLinkOpenerFactory(contextProvider);
  }
}
