/*
 * Supplies the More Apps screen's settings to BaseFragment: the layout, the screen name
 * "MoreApps", a visible bottom navigation bar and the profile item as the selected entry.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.screen;

import android.view.View;

import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.moreapps.viewmodels.MoreAppsViewModel;
import com.cydelix.mobile.android.da.R;

public class MoreAppsFragment extends BaseFragment<MoreAppsViewModel> {

  /**
   * Each call returns a new fragment with no arguments or state set.
   */
  public static MoreAppsFragment getBaseView() {
    return new MoreAppsFragment();
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.ola_more_languages_screen;
  }

  @Override
  public String getScreenName() {
    return "MoreApps";
  }

  @Override
  protected int getBottomNavigationBarVisibility() {
    return View.VISIBLE;
  }

  @Override
  protected int getBottomNavigationBarSelectedItem() {
    return R.id.action_profile;
  }

}
