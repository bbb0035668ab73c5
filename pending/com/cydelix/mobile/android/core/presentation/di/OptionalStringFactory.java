package com.cydelix.mobile.android.core.presentation.di;

import com.a.a.a.f;
import com.a.a.a.h;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unscoped; the version name wrapper is rebuilt from the client on every get().
 */
public final class OptionalStringFactory implements Factory {
  private final Provider<h> clientProvider;

  public OptionalStringFactory(Provider<h> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public f<String> provide() {
    return provideInstance(clientProvider);
  }

  public static f<String> provideInstance(Provider<h> clientProvider) {
    return provideOptionalString(clientProvider.get());
  }

  /**
   * A null wrapper from the module fails here with NullPointerException.
   */
  public static f<String> provideOptionalString(h client) {
    return Preconditions.checkNotNull(ServiceProviders.provideVersionName(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OptionalStringFactory create(Provider<h> clientProvider) {
    return new OptionalStringFactory(clientProvider);
  }
}
