/*
 * Assembles an UpgradeRunner from five injected inputs, all handed to
 * ServiceProviders.provideAppConfig: a Context, an AppVersion, a String Preference, an Integer
 * Preference and an AuthMigration. get and provide route through provideInstance, which resolves
 * every provider on each call. providePresenter adds the non-null check and can be called directly
 * when all five values are already at hand.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.common.util.AppVersion;
import com.cydelix.mobile.android.core.presentation.upgrades.AuthMigration;
import com.cydelix.mobile.android.core.presentation.upgrades.UpgradeRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the AppVersion, which is passed second to provideAppConfig.
   */
  private final Provider<AppVersion> preferencesProvider;

  /**
   * Supplies the String Preference, which is passed third.
   */
  private final Provider<Preference<String>> stringListProvider;

  /**
   * Supplies the Integer Preference, which is passed fourth.
   */
  private final Provider<Preference<Integer>> integerListProvider;

  /**
   * Supplies the AuthMigration, which is passed last.
   */
  private final Provider<AuthMigration> viewProvider;

  public PresenterFactory(Provider<Context> contextProvider, Provider<AppVersion> preferencesProvider,
      Provider<Preference<String>> stringListProvider,
      Provider<Preference<Integer>> integerListProvider, Provider<AuthMigration> viewProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.stringListProvider = stringListProvider;
    this.integerListProvider = integerListProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public UpgradeRunner provide() {
    return provideInstance(contextProvider, preferencesProvider, stringListProvider, integerListProvider, viewProvider);
  }

  public static UpgradeRunner provideInstance(Provider<Context> contextProvider,
      Provider<AppVersion> preferencesProvider, Provider<Preference<String>> stringListProvider,
      Provider<Preference<Integer>> integerListProvider, Provider<AuthMigration> viewProvider) {
    // All five providers are resolved in argument order on each call, and this factory keeps no
    // UpgradeRunner between calls.
    return providePresenter(contextProvider.get(), preferencesProvider.get(), stringListProvider.get(), integerListProvider.get(), viewProvider.get());
  }

  public static UpgradeRunner providePresenter(Context context, AppVersion preferences,
      Preference<String> stringList, Preference<Integer> integerList, AuthMigration view) {
    // provideAppConfig receives the inputs in the same order as the constructor parameters; a null
    // runner throws a NullPointerException with this message.
    return Preconditions.checkNotNull(ServiceProviders.provideAppConfig(context, preferences, stringList, integerList, view), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterFactory create(Provider<Context> contextProvider,
      Provider<AppVersion> preferencesProvider, Provider<Preference<String>> stringListProvider,
      Provider<Preference<Integer>> integerListProvider, Provider<AuthMigration> viewProvider) {
    return new PresenterFactory(contextProvider, preferencesProvider, stringListProvider, integerListProvider, viewProvider);
  }
}
