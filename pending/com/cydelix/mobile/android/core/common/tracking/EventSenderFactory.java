package com.cydelix.mobile.android.core.common.tracking;

import com.a.a.a.f;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new tracker from the FirebaseWrapper and f<Boolean> that the providers
 * supply then. The argument order follows the constructor.
 */
public final class EventSenderFactory implements Factory<FirebaseTrackerImpl> {
  private final Provider<FirebaseWrapper> senderProvider;

  private final Provider<f<Boolean>> enabledProvider;

  public EventSenderFactory(
      Provider<FirebaseWrapper> senderProvider,
      Provider<f<Boolean>> enabledProvider) {
    this.senderProvider = senderProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public FirebaseTrackerImpl get() {
    return newInstance(senderProvider, enabledProvider);
  }

  public static FirebaseTrackerImpl newInstance(
      Provider<FirebaseWrapper> senderProvider,
      Provider<f<Boolean>> enabledProvider) {
    return new FirebaseTrackerImpl(
         senderProvider.get(), 
        enabledProvider.get());
  }

  public static EventSenderFactory create(
      Provider<FirebaseWrapper> senderProvider,
      Provider<f<Boolean>> enabledProvider) {
    return new EventSenderFactory(senderProvider, enabledProvider);
  }
}
