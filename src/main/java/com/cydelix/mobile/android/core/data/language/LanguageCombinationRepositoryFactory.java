/*
 * Dagger factory that builds a LanguageCombinationRepositoryImpl around a
 * Preference<LanguageCombination> drawn from the provider on each get(). It sits in the same
 * package as the implementation, which lets it call that class's package-private constructor.
 */
package com.cydelix.mobile.android.core.data.language;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageCombinationRepositoryFactory
    implements Factory<LanguageCombinationRepositoryImpl> {
  private final Provider<Preference<LanguageCombination>> provider;

  @Override
  public LanguageCombinationRepositoryImpl get() {
    return provideRepository();
  }

  public LanguageCombinationRepositoryFactory(Provider<Preference<LanguageCombination>> provider) {
    this.provider = provider;
  }

  public LanguageCombinationRepositoryImpl provideRepository() {
    return provideRepositoryFrom(provider);
  }

  /**
   * Static form that needs no factory instance; the preference is read from the provider at call
   * time and a new repository is made each time.
   */
  public static LanguageCombinationRepositoryImpl provideRepositoryFrom(
      Provider<Preference<LanguageCombination>> provider) {
    return new LanguageCombinationRepositoryImpl(provider.get());
  }

  public static LanguageCombinationRepositoryFactory create(
      Provider<Preference<LanguageCombination>> provider) {
    return new LanguageCombinationRepositoryFactory(provider);
  }
}
