package com.cydelix.mobile.android.core.data.di;

import com.a.a.a.f;
import com.a.a.a.h;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the stored LanguageCombination preference; the h storage is fetched from the
 * provider on every get(), so any scoping must come from the provider or the component rather than
 * from this class.
 */
public final class LanguageCombinationFactory implements Factory<f<LanguageCombination>> {
  private final Provider<h> provider;

  @Override
  public f<LanguageCombination> get() {
    return provideLanguageCombination();
  }

  public LanguageCombinationFactory(Provider<h> provider) {
    this.provider = provider;
  }

  public f<LanguageCombination> provideLanguageCombination() {
    return provideLanguageCombinationFrom(provider);
  }

  public static f<LanguageCombination> provideLanguageCombinationFrom(
      Provider<h> provider) {
    return provideLanguageCombinationFromStorage(provider.get());
  }

  public static LanguageCombinationFactory create(Provider<h> provider) {
    return new LanguageCombinationFactory(provider);
  }

  public static f<LanguageCombination> provideLanguageCombinationFromStorage(
      h storage) {
    // A null preference from DataModule fails fast here with a NullPointerException rather than
    // being injected into LanguageCombinationRepositoryImpl.
    return Preconditions.checkNotNull(DataModule.provideLanguageCombinationPreference(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
