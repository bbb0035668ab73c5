/*
 * Produces a String by resolving the injected NameProvider and passing it to
 * ServiceProviders.extractTitle. get and provide only delegate down to provideStringResource,
 * which can also be called directly with a NameProvider in hand.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.base.di.NameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StringResourceFactory implements Factory {
  private final Provider<NameProvider> stringResourceProvider;

  public StringResourceFactory(Provider<NameProvider> stringResourceProvider) {
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public String provide() {
    return provideInstance(stringResourceProvider);
  }

  public static String provideInstance(Provider<NameProvider> stringResourceProvider) {
    // The NameProvider is resolved on every call, so the String is derived again each time.
    return provideStringResource(stringResourceProvider.get());
  }

  public static String provideStringResource(NameProvider stringResource) {
    // A null title throws a NullPointerException with this message and is never injected.
    return Preconditions.checkNotNull(ServiceProviders.extractTitle(stringResource), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StringResourceFactory create(Provider<NameProvider> stringResourceProvider) {
    return new StringResourceFactory(stringResourceProvider);
  }
}
