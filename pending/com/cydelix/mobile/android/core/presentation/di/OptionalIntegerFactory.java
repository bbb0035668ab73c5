package com.cydelix.mobile.android.core.presentation.di;

import com.a.a.a.f;
import com.a.a.a.h;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unscoped; the version code wrapper is rebuilt from the client on every get().
 */
public final class OptionalIntegerFactory implements Factory {
  private final Provider<h> clientProvider;

  public OptionalIntegerFactory(Provider<h> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public f<Integer> provide() {
    return provideInstance(clientProvider);
  }

  public static f<Integer> provideInstance(Provider<h> clientProvider) {
    return provideOptionalInteger(clientProvider.get());
  }

  /**
   * A null wrapper from the module fails here with NullPointerException.
   */
  public static f<Integer> provideOptionalInteger(h client) {
    return Preconditions.checkNotNull(ServiceProviders.provideVersionCode(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OptionalIntegerFactory create(Provider<h> clientProvider) {
    return new OptionalIntegerFactory(clientProvider);
  }
}
