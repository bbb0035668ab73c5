/*
 * Command that, when run, asks the injected Navigator to open a new AppShouldUpdateScreen.
 */
package com.cydelix.mobile.android.core.presentation.app_update.action;

import com.cydelix.mobile.android.core.presentation.app_update.screen.AppShouldUpdateScreen;
import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import javax.inject.Inject;

public class ShouldUpdateActionImpl implements ShouldUpdateAction {
  private final Navigator navigator;

  @Inject
  ShouldUpdateActionImpl(Navigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public void run() {
    // The screen goes through showDialog rather than show, because AppShouldUpdateScreen is a
    // DialogFragment, unlike the other two update screens.
    navigator.showDialog(AppShouldUpdateScreen.newInstance());
  }
}
