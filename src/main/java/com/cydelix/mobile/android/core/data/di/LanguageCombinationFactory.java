package com.cydelix.mobile.android.core.data.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the stored LanguageCombination preference; the RxSharedPreferences storage is fetched from the
 * provider on every get(), so any scoping must come from the provider or the component rather than
 * from this class.
 */
public final class LanguageCombinationFactory implements Factory<Preference<LanguageCombination>> {
  private final Provider<RxSharedPreferences> provider;

  @Override
  public Preference<LanguageCombination> get() {
    return provideLanguageCombination();
  }

  public LanguageCombinationFactory(Provider<RxSharedPreferences> provider) {
    this.provider = provider;
  }

  public Preference<LanguageCombination> provideLanguageCombination() {
    return provideLanguageCombinationFrom(provider);
  }

  public static Preference<LanguageCombination> provideLanguageCombinationFrom(
      Provider<RxSharedPreferences> provider) {
    return provideLanguageCombinationFromStorage(provider.get());
  }

  public static LanguageCombinationFactory create(Provider<RxSharedPreferences> provider) {
    return new LanguageCombinationFactory(provider);
  }

  public static Preference<LanguageCombination> provideLanguageCombinationFromStorage(
      RxSharedPreferences storage) {
    // A null preference from DataModule fails fast here with a NullPointerException rather than
    // being injected into LanguageCombinationRepositoryImpl.
    return Preconditions.checkNotNull(DataModule.provideLanguageCombinationPreference(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
