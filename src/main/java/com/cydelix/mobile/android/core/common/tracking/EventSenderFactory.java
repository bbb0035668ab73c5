/*
 * Wires FirebaseTrackerImpl into the dependency graph: create() stores the two providers, and both
 * get() and the static newInstance resolve them and call the constructor.
 */
package com.cydelix.mobile.android.core.common.tracking;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new tracker from the FirebaseWrapper and Preference<Boolean> that the providers
 * supply then. The argument order follows the constructor.
 */
public final class EventSenderFactory implements Factory<FirebaseTrackerImpl> {
  private final Provider<FirebaseWrapper> senderProvider;

  /**
   * Supplies the rx-preferences Preference handle itself rather than its current boolean, so
   * reading the setting is left to the tracker.
   */
  private final Provider<Preference<Boolean>> enabledProvider;

  public EventSenderFactory(
      Provider<FirebaseWrapper> senderProvider,
      Provider<Preference<Boolean>> enabledProvider) {
    this.senderProvider = senderProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public FirebaseTrackerImpl get() {
    return newInstance(senderProvider, enabledProvider);
  }

  public static FirebaseTrackerImpl newInstance(
      Provider<FirebaseWrapper> senderProvider,
      Provider<Preference<Boolean>> enabledProvider) {
    // Both providers are called again on every invocation, so any scoping is decided by the
    // providers, not here.
    return new FirebaseTrackerImpl(
         senderProvider.get(), 
        enabledProvider.get());
  }

  /**
   * create() resolves nothing; the providers are first called on get().
   */
  public static EventSenderFactory create(
      Provider<FirebaseWrapper> senderProvider,
      Provider<Preference<Boolean>> enabledProvider) {
    return new EventSenderFactory(senderProvider, enabledProvider);
  }
}
