/*
 * Dagger factory that builds a new FirebaseWrapperImpl from the Context its provider returns, once
 * per get().
 */
package com.cydelix.mobile.android.core.common.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventStorageFactory implements Factory<FirebaseWrapperImpl> {
  private final Provider<Context> contextProvider;

  public EventStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseWrapperImpl get() {
    return newInstance(contextProvider);
  }

  public static FirebaseWrapperImpl newInstance(Provider<Context> contextProvider) {
    return new FirebaseWrapperImpl(contextProvider.get());
  }

  /**
   * create() only keeps the provider; it is not called until get().
   */
  public static EventStorageFactory create(Provider<Context> contextProvider) {
    return new EventStorageFactory(contextProvider);
  }
}
