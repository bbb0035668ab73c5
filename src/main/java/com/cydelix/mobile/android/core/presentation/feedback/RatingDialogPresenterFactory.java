/*
 * Dagger-style factory that builds a new RatingDialogPresenter on each request, pulling the
 * context, dispatcher and launcher from their providers at that moment. The raw Factory type makes
 * get return Object, so provide is the typed entry point and get forwards to it.
 */
package com.cydelix.mobile.android.core.presentation.feedback;

import android.content.Context;

import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher;
import com.cydelix.mobile.android.core.presentation.help.zendesk.ZendeskLauncherImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RatingDialogPresenterFactory implements Factory {
  private final Provider<Context> contextProvider;
  private final Provider<ActionDispatcher> navigatorProvider;
  private final Provider<ZendeskLauncherImpl> ratingTrackerProvider;

  public RatingDialogPresenterFactory(Provider<Context> contextProvider,
                                      Provider<ActionDispatcher> navigatorProvider,
                                      Provider<ZendeskLauncherImpl> ratingTrackerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.ratingTrackerProvider = ratingTrackerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public RatingDialogPresenter provide() {
    // Nothing is cached, so every call resolves all three providers again and constructs a fresh
    // presenter.
    return newInstance(contextProvider, navigatorProvider, ratingTrackerProvider);
  }

  public static RatingDialogPresenterFactory create(Provider<Context> contextProvider,
                                                    Provider<ActionDispatcher> navigatorProvider,
                                                    Provider<ZendeskLauncherImpl> ratingTrackerProvider) {
    return new RatingDialogPresenterFactory(contextProvider, navigatorProvider, ratingTrackerProvider);
  }

  public static RatingDialogPresenter newInstance(Provider<Context> contextProvider, Provider<ActionDispatcher> navigatorProvider, Provider<ZendeskLauncherImpl> ratingTrackerProvider) {
    // Providers are resolved in argument order, and the context provider must yield an Activity
    // for the presenter's cast to succeed.
    return new RatingDialogPresenter(contextProvider.get(), navigatorProvider.get(), ratingTrackerProvider.get());
  }
}
