package com.cydelix.mobile.android.core.presentation.di;

import com.a.a.a.f;
import com.a.a.a.h;
import com.cydelix.mobile.android.core.data.entities.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() resolves the client and asks the module again for the user value.
 */
public final class OptionalUserFactory implements Factory {
  private final Provider<h> clientProvider;

  public OptionalUserFactory(Provider<h> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public f<User> provide() {
    return provideInstance(clientProvider);
  }

  public static f<User> provideInstance(Provider<h> clientProvider) {
    return provideOptionalUser(clientProvider.get());
  }

  /**
   * The wrapper itself must be non-null; a null aborts injection with NullPointerException.
   */
  public static f<User> provideOptionalUser(h client) {
    return Preconditions.checkNotNull(ServiceProviders.provideUser(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OptionalUserFactory create(Provider<h> clientProvider) {
    return new OptionalUserFactory(clientProvider);
  }
}
