/*
 * Dagger factory that builds RateAppViewModelImpl from six providers. The providers stay
 * unresolved until get(), which hands them to provideInstance. That method resolves each one and
 * passes the results in the view model's constructor order. Each get() call therefore creates a
 * new view model and calls get() on every provider again. create() is the static entry point that
 * only wraps the providers in a factory.
 */
package com.cydelix.mobile.android.core.presentation.rateapp.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.rateapp.tracking.RateAppTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Sits in the view model's package because the view model constructor is package-private.
 */
public final class RateAppViewModelImpl_Factory implements Factory<RateAppViewModelImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BackCommand> backNavigationHandlerProvider;

  private final Provider<ActionDispatcher> actionDispatcherProvider;

  /**
   * The String resolved from this provider becomes the URL put into the OpenStoreAction on every
   * rate click.
   */
  private final Provider<String> storeUrlProvider;

  private final Provider<RateAppTracker> analyticsTrackerProvider;

  private final Provider<NavigationEvents> sessionManagerProvider;

  public RateAppViewModelImpl_Factory(
      Provider<Context> contextProvider,
      Provider<BackCommand> backNavigationHandlerProvider,
      Provider<ActionDispatcher> actionDispatcherProvider,
      Provider<String> storeUrlProvider,
      Provider<RateAppTracker> analyticsTrackerProvider,
      Provider<NavigationEvents> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.backNavigationHandlerProvider = backNavigationHandlerProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.storeUrlProvider = storeUrlProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RateAppViewModelImpl get() {
    return provideInstance(
        contextProvider,
        backNavigationHandlerProvider,
        actionDispatcherProvider,
        storeUrlProvider,
        analyticsTrackerProvider,
        sessionManagerProvider);
  }

  /**
   * Static, so callers holding providers can build a view model without a factory object; no
   * instance is cached between calls.
   */
  public static RateAppViewModelImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<BackCommand> backNavigationHandlerProvider,
      Provider<ActionDispatcher> actionDispatcherProvider,
      Provider<String> storeUrlProvider,
      Provider<RateAppTracker> analyticsTrackerProvider,
      Provider<NavigationEvents> sessionManagerProvider) {
    return new RateAppViewModelImpl(
        contextProvider.get(),
        backNavigationHandlerProvider.get(),
        actionDispatcherProvider.get(),
        storeUrlProvider.get(),
        analyticsTrackerProvider.get(),
        sessionManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called on the returned factory.
   */
  public static RateAppViewModelImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<BackCommand> backNavigationHandlerProvider,
      Provider<ActionDispatcher> actionDispatcherProvider,
      Provider<String> storeUrlProvider,
      Provider<RateAppTracker> analyticsTrackerProvider,
      Provider<NavigationEvents> sessionManagerProvider) {
    return new RateAppViewModelImpl_Factory(
        contextProvider,
        backNavigationHandlerProvider,
        actionDispatcherProvider,
        storeUrlProvider,
        analyticsTrackerProvider,
        sessionManagerProvider);
  }
}
