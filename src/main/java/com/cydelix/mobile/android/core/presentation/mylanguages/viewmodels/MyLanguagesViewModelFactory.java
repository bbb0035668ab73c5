/*
 * Builds the My Languages view model for Dagger from twelve providers: back, alert and conflict
 * commands, locale and language helpers, the two language-combination use cases, a Context and
 * NavigationEvents. Construction and create only store the providers. get() hands them to
 * provideMyLanguagesViewModel, which resolves each one at that moment and passes the results in a
 * fixed order, so every get() yields a fresh view model.
 */
package com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.base.navigation.DisplayAlertCommand;
import com.cydelix.mobile.android.core.presentation.mylanguages.navigation.DisplayMyLanguagesConflictScreenCommand;
import com.cydelix.mobile.android.core.presentation.utils.FlagsDrawableProvider;
import com.cydelix.mobile.android.core.presentation.utils.LanguageDisplayItemProvider;
import com.cydelix.mobile.android.core.presentation.utils.LocaleUtils;
import com.cydelix.mobile.android.core.presentation.utils.ResourceProvider;

import dagger.internal.Factory;

/**
 * Builds MyLanguagesViewModelImpl from twelve providers. Field names such as schedulerProvider
 * (FlagsDrawableProvider), repositoryProvider (LocaleProvider), userProvider (LanguageCombinationUseCase)
 * and eventBusProvider (StoreLanguageCombinationUseCase) do not describe their types; rely on the
 * generic parameters.
 */
public final class MyLanguagesViewModelFactory implements Factory<MyLanguagesViewModelImpl> {
  /**
   * Supplies the BackCommand, the first constructor argument.
   */
  private final javax.inject.Provider<com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand> navigatorProvider;

  /**
   * Supplies the ResourceProvider, the second constructor argument.
   */
  private final javax.inject.Provider<com.cydelix.mobile.android.core.presentation.utils.ResourceProvider> resourceProvider;

  /**
   * Third constructor argument.
   */
  private final javax.inject.Provider<com.cydelix.mobile.android.core.presentation.utils.FlagsDrawableProvider> schedulerProvider;

  /**
   * Supplies the LocaleProvider, the fourth argument and the only dependency here taken from the
   * data layer's locale package.
   */
  private final javax.inject.Provider<LocaleProvider> repositoryProvider;

  /**
   * Supplies LocaleUtils, the fifth constructor argument.
   */
  private final javax.inject.Provider<LocaleUtils> settingsProvider;

  /**
   * Supplies the LanguageDisplayItemProvider, the sixth constructor argument.
   */
  private final javax.inject.Provider<LanguageDisplayItemProvider> stringsProvider;

  /**
   * Seventh constructor argument.
   */
  private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase> userProvider;

  /**
   * Eighth constructor argument.
   */
  private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase> eventBusProvider;

  /**
   * Supplies the DisplayAlertCommand, the ninth constructor argument.
   */
  private final javax.inject.Provider<com.cydelix.mobile.android.core.presentation.base.navigation.DisplayAlertCommand> dialogProvider;

  /**
   * Supplies the Context, the tenth constructor argument.
   */
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Supplies the DisplayMyLanguagesConflictScreenCommand, the eleventh constructor argument.
   */
  private final javax.inject.Provider<com.cydelix.mobile.android.core.presentation.mylanguages.navigation.DisplayMyLanguagesConflictScreenCommand> conflictFactoryProvider;

  /**
   * Supplies NavigationEvents, the twelfth and last constructor argument.
   */
  private final javax.inject.Provider<NavigationEvents> appProvider;

  /**
   * Only stores the providers; none is called here, so building the factory creates none of the
   * view model's dependencies.
   */
  public MyLanguagesViewModelFactory(
      javax.inject.Provider<BackCommand> navigatorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<com.cydelix.mobile.android.core.presentation.utils.FlagsDrawableProvider> schedulerProvider,
      javax.inject.Provider<LocaleProvider> repositoryProvider,
      javax.inject.Provider<LocaleUtils> settingsProvider,
      javax.inject.Provider<LanguageDisplayItemProvider> stringsProvider,
      javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase> userProvider,
      javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase> eventBusProvider,
      javax.inject.Provider<com.cydelix.mobile.android.core.presentation.base.navigation.DisplayAlertCommand> dialogProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<com.cydelix.mobile.android.core.presentation.mylanguages.navigation.DisplayMyLanguagesConflictScreenCommand> conflictFactoryProvider,
      javax.inject.Provider<NavigationEvents> appProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.stringsProvider = stringsProvider;
    this.userProvider = userProvider;
    this.eventBusProvider = eventBusProvider;
    this.dialogProvider = dialogProvider;
    this.contextProvider = contextProvider;
    this.conflictFactoryProvider = conflictFactoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public MyLanguagesViewModelImpl get() {
    // Forwards all twelve providers unchanged. The view model is created on every call and never
    // cached, so two get() calls give two independent instances.
    return provideMyLanguagesViewModel(navigatorProvider, resourceProvider, schedulerProvider, repositoryProvider, settingsProvider, stringsProvider, userProvider, eventBusProvider, dialogProvider, contextProvider, conflictFactoryProvider, appProvider);
  }

  /**
   * Static counterpart of the constructor, with the identical parameter order.
   */
  public static MyLanguagesViewModelFactory create(
      javax.inject.Provider<BackCommand> navigatorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<com.cydelix.mobile.android.core.presentation.utils.FlagsDrawableProvider> schedulerProvider,
      javax.inject.Provider<LocaleProvider> repositoryProvider,
      javax.inject.Provider<LocaleUtils> settingsProvider,
      javax.inject.Provider<LanguageDisplayItemProvider> stringsProvider,
      javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase> userProvider,
      javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase> eventBusProvider,
      javax.inject.Provider<com.cydelix.mobile.android.core.presentation.base.navigation.DisplayAlertCommand> dialogProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<com.cydelix.mobile.android.core.presentation.mylanguages.navigation.DisplayMyLanguagesConflictScreenCommand> conflictFactoryProvider,
      javax.inject.Provider<NavigationEvents> appProvider) {
    return new MyLanguagesViewModelFactory(navigatorProvider, resourceProvider, schedulerProvider, repositoryProvider, settingsProvider, stringsProvider, userProvider, eventBusProvider, dialogProvider, contextProvider, conflictFactoryProvider, appProvider);
  }

  /**
   * The view model constructor receives values in this exact order: BackCommand, ResourceProvider,
   * FlagsDrawableProvider, LocaleProvider, LocaleUtils, LanguageDisplayItemProvider,
   * LanguageCombinationUseCase, StoreLanguageCombinationUseCase, DisplayAlertCommand, Context,
   * DisplayMyLanguagesConflictScreenCommand, NavigationEvents.
   */
  public static MyLanguagesViewModelImpl provideMyLanguagesViewModel(
      javax.inject.Provider<BackCommand> navigator,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<FlagsDrawableProvider> scheduler,
      javax.inject.Provider<LocaleProvider> repository,
      javax.inject.Provider<LocaleUtils> settings,
      javax.inject.Provider<LanguageDisplayItemProvider> strings,
      javax.inject.Provider<LanguageCombinationUseCase> user,
      javax.inject.Provider<StoreLanguageCombinationUseCase> eventBus,
      javax.inject.Provider<DisplayAlertCommand> dialogProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DisplayMyLanguagesConflictScreenCommand> conflictFactoryProvider,
      javax.inject.Provider<NavigationEvents> appProvider) {
    // The twelve generic types are all distinct, so arguments out of order fail to compile.
    // Providers are called left to right; if one throws, earlier ones have already produced
    // objects and no view model is returned. Compared with the conflict view model, this one also
    // receives ResourceProvider, LocaleProvider, the conflict-screen command and NavigationEvents.
    return new MyLanguagesViewModelImpl(navigator.get(), resourceProvider.get(), scheduler.get(), repository.get(), settings.get(), strings.get(), user.get(), eventBus.get(), dialogProvider.get(), contextProvider.get(), conflictFactoryProvider.get(), appProvider.get());
  }
}
