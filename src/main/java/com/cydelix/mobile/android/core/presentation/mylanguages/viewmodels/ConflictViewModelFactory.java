/*
 * Builds the My Languages conflict view model for Dagger from eight providers. The constructor and
 * create only store the providers, and nothing is resolved until get(). get() delegates to
 * provideConflictViewModel, so each call resolves every provider afresh and returns a new view
 * model. The static methods let generated code create the factory or provide the view model
 * without holding an instance.
 */
package com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.base.navigation.DisplayAlertCommand;
import com.cydelix.mobile.android.core.presentation.utils.FlagsDrawableProvider;
import com.cydelix.mobile.android.core.presentation.utils.LanguageDisplayItemProvider;
import com.cydelix.mobile.android.core.presentation.utils.LocaleUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConflictViewModelFactory implements Factory<MyLanguagesConflictViewModelImpl> {
  /**
   * Supplies the BackCommand, the first constructor argument of the view model.
   */
  private final Provider<BackCommand> navigatorProvider;

  private final Provider<FlagsDrawableProvider> resourceProvider;

  /**
   * Supplies LocaleUtils, the third constructor argument.
   */
  private final Provider<LocaleUtils> schedulerProvider;

  /**
   * Supplies the LanguageCombinationUseCase, the fourth constructor argument.
   */
  private final Provider<LanguageCombinationUseCase> repositoryProvider;

  private final Provider<LanguageDisplayItemProvider> stringsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the StoreLanguageCombinationUseCase, the seventh constructor argument.
   */
  private final Provider<StoreLanguageCombinationUseCase> userProvider;

  /**
   * Supplies the DisplayAlertCommand, the last constructor argument.
   */
  private final Provider<DisplayAlertCommand> eventBusProvider;

  public ConflictViewModelFactory(Provider<BackCommand> navigatorProvider,
      Provider<FlagsDrawableProvider> resourceProvider, Provider<LocaleUtils> schedulerProvider,
      Provider<LanguageCombinationUseCase> repositoryProvider,
      Provider<LanguageDisplayItemProvider> stringsProvider, Provider<Context> contextProvider,
      Provider<StoreLanguageCombinationUseCase> userProvider, Provider<DisplayAlertCommand> eventBusProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.stringsProvider = stringsProvider;
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MyLanguagesConflictViewModelImpl get() {
    // Passes the stored providers in the order the constructor received them. All eight generic
    // types differ, so two arguments placed out of order fail to compile instead of being silently
    // swapped.
    return provideConflictViewModel(navigatorProvider, resourceProvider, schedulerProvider, repositoryProvider, stringsProvider, contextProvider, userProvider, eventBusProvider);
  }

  public static ConflictViewModelFactory create(Provider<BackCommand> navigatorProvider,
      Provider<FlagsDrawableProvider> resourceProvider, Provider<LocaleUtils> schedulerProvider,
      Provider<LanguageCombinationUseCase> repositoryProvider,
      Provider<LanguageDisplayItemProvider> stringsProvider, Provider<Context> contextProvider,
      Provider<StoreLanguageCombinationUseCase> userProvider, Provider<DisplayAlertCommand> eventBusProvider) {
    return new ConflictViewModelFactory(navigatorProvider, resourceProvider, schedulerProvider, repositoryProvider, stringsProvider, contextProvider, userProvider, eventBusProvider);
  }

  /**
   * Arguments reach the view model constructor positionally in this order: BackCommand,
   * FlagsDrawableProvider, LocaleUtils, LanguageCombinationUseCase, LanguageDisplayItemProvider, Context,
   * StoreLanguageCombinationUseCase, DisplayAlertCommand.
   */
  public static MyLanguagesConflictViewModelImpl provideConflictViewModel(
      Provider<BackCommand> navigator, Provider<FlagsDrawableProvider> resourceProvider,
      Provider<LocaleUtils> scheduler, Provider<LanguageCombinationUseCase> repository,
      Provider<LanguageDisplayItemProvider> stringsProvider, Provider<Context> context,
      Provider<StoreLanguageCombinationUseCase> user, Provider<DisplayAlertCommand> eventBus) {
    // The get() calls run left to right before the constructor is entered. If one provider throws,
    // the providers before it have already produced objects, but no view model is created.
    // Resolved objects are not cached between calls.
    return new MyLanguagesConflictViewModelImpl(navigator.get(), resourceProvider.get(), scheduler.get(), repository.get(), stringsProvider.get(), context.get(), user.get(), eventBus.get());
  }
}
