/*
 * A Dagger Factory for the More Apps view model, holding one Provider per constructor dependency.
 * get delegates to the static provideInstance, which asks each provider once, in constructor
 * order, and builds a new view model on every call. Whether the dependencies are shared between
 * instances depends on how each provider is bound. The factory sits in the view model's package
 * because that constructor is package-private.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.moreapps.adapters.OlasAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreAppsViewModelImpl_Factory implements Factory<MoreAppsViewModelImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OlasAdapter> adapterProvider;

  private final Provider<LanguageCombinationUseCase> useCaseProvider;

  private final Provider<BackCommand> navigatorProvider;

  private final Provider<ActionDispatcher> trackerProvider;

  private final Provider<NavigationEvents> baseProvider;

  public MoreAppsViewModelImpl_Factory(
      Provider<Context> contextProvider,
      Provider<OlasAdapter> adapterProvider,
      Provider<LanguageCombinationUseCase> useCaseProvider,
      Provider<BackCommand> navigatorProvider,
      Provider<ActionDispatcher> trackerProvider,
      Provider<NavigationEvents> baseProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
    this.useCaseProvider = useCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.baseProvider = baseProvider;
  }

  /**
   * Returns a new view model on every call; nothing is cached here.
   */
  @Override
  public MoreAppsViewModelImpl get() {
    return provideInstance(
        contextProvider,
        adapterProvider,
        useCaseProvider,
        navigatorProvider,
        trackerProvider,
        baseProvider);
  }

  /**
   * Static so callers holding providers can build an instance without creating a factory; the
   * argument order must match the view model constructor.
   */
  public static MoreAppsViewModelImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<OlasAdapter> adapterProvider,
      Provider<LanguageCombinationUseCase> useCaseProvider,
      Provider<BackCommand> navigatorProvider,
      Provider<ActionDispatcher> trackerProvider,
      Provider<NavigationEvents> baseProvider) {
    return new MoreAppsViewModelImpl(
        contextProvider.get(),
        adapterProvider.get(),
        useCaseProvider.get(),
        navigatorProvider.get(),
        trackerProvider.get(),
        baseProvider.get());
  }

  /**
   * Only wraps the providers; no provider is asked for a value until get is called.
   */
  public static MoreAppsViewModelImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<OlasAdapter> adapterProvider,
      Provider<LanguageCombinationUseCase> useCaseProvider,
      Provider<BackCommand> navigatorProvider,
      Provider<ActionDispatcher> trackerProvider,
      Provider<NavigationEvents> baseProvider) {
    return new MoreAppsViewModelImpl_Factory(
        contextProvider,
        adapterProvider,
        useCaseProvider,
        navigatorProvider,
        trackerProvider,
        baseProvider);
  }
}
