/*
 * Command that, when run, asks the injected Navigator to show a new AppMustUpdateScreen as a full
 * screen.
 */
package com.cydelix.mobile.android.core.presentation.app_update.action;

import com.cydelix.mobile.android.core.presentation.app_update.screen.AppMustUpdateScreen;
import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import javax.inject.Inject;

public class MustUpdateActionImpl implements MustUpdateAction {
  private final Navigator navigator;

  @Inject
  MustUpdateActionImpl(Navigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public void run() {
    // Each run builds a fresh screen instance rather than reusing one.
    navigator.show(AppMustUpdateScreen.newInstance());
  }
}
