/*
 * Returns a new HomeViewModelTransformerFactory on every get() call through one shared
 * DefaultStateFactory instance, since building it needs no dependencies and this factory holds no
 * state.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels.home;

import dagger.internal.Factory;

public final class DefaultStateFactory implements Factory {
  private static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

  public HomeViewModelTransformerFactory provideState() {
    return newInstance();
  }

  public static HomeViewModelTransformerFactory newInstance() {
    return new HomeViewModelTransformerFactory();
  }

  public static DefaultStateFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return provideState();
  }
}
