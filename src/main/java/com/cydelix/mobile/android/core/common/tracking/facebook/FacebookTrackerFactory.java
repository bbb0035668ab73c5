/*
 * Builds FacebookTrackerImpl for dependency injection by pulling a logger provider from the
 * injected provider each time get is called.
 */
package com.cydelix.mobile.android.core.common.tracking.facebook;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookTrackerFactory implements Factory<FacebookTrackerImpl> {
  private final Provider<AppEventsLoggerProvider> appEventsLoggerProvider;

  public FacebookTrackerFactory(Provider<AppEventsLoggerProvider> appEventsLoggerProvider) {
    this.appEventsLoggerProvider = appEventsLoggerProvider;
  }

  @Override
  public FacebookTrackerImpl get() {
    return provideInstance(appEventsLoggerProvider);
  }

  public static FacebookTrackerImpl provideInstance(
      Provider<AppEventsLoggerProvider> appEventsLoggerProvider) {
    // No instance is cached here: every get or provideInstance call asks the provider again and
    // returns a fresh tracker.
    return new FacebookTrackerImpl(appEventsLoggerProvider.get());
  }

  public static FacebookTrackerFactory create(
      Provider<AppEventsLoggerProvider> appEventsLoggerProvider) {
    return new FacebookTrackerFactory(appEventsLoggerProvider);
  }
}
