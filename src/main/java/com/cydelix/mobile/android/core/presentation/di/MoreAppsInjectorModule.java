/*
 * Declares an AndroidInjector subcomponent for MoreAppsFragment, whose builder creates the
 * injector that fills that fragment's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.moreapps.screen.MoreAppsFragment;

import dagger.android.AndroidInjector;

public abstract class MoreAppsInjectorModule {

  public interface Subcomponent extends AndroidInjector<MoreAppsFragment> {
    abstract class Builder extends AndroidInjector.Builder<MoreAppsFragment> {}
  }
}
