/*
 * Dagger factory that builds a new OpenMoreAppsAction on every get(), reading the detail-view flag
 * and the Navigator from their providers at that moment. The static create and
 * provideFromProviders methods let callers obtain either the factory itself or a single action
 * without keeping a factory object around.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.actions;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;

public final class OpenMoreAppsActionFactory implements Factory<OpenMoreAppsAction> {
  private final javax.inject.Provider<Boolean> detailViewProvider;

  private final javax.inject.Provider<Navigator> navigatorProvider;

  public OpenMoreAppsActionFactory(
      javax.inject.Provider<Boolean> detailViewProvider,
      javax.inject.Provider<Navigator> navigatorProvider) {
    this.detailViewProvider = detailViewProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OpenMoreAppsAction get() {
    return provideFromProviders(detailViewProvider, navigatorProvider);
  }

  public static OpenMoreAppsAction provideFromProviders(
      javax.inject.Provider<Boolean> detailViewProvider,
      javax.inject.Provider<Navigator> navigatorProvider) {
    // Both providers are queried on each call, so the flag is resolved per action, not once when
    // the factory is created; a null Boolean from the provider would fail on unboxing here.
    return new OpenMoreAppsAction(detailViewProvider.get(), navigatorProvider.get());
  }

  public static OpenMoreAppsActionFactory create(
      javax.inject.Provider<Boolean> detailViewProvider,
      javax.inject.Provider<Navigator> navigatorProvider) {
    return new OpenMoreAppsActionFactory(detailViewProvider, navigatorProvider);
  }
}
