/*
 * Binds HomeView's pager, loading spinner and error view by id from the source view into the
 * target's package-visible fields. It raises an error naming the field when a view is missing or
 * of another type.
 */
package com.cydelix.mobile.android.core.presentation.home.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.core.presentation.error.views.ErrorView;
import com.cydelix.mobile.android.da.R;

public class HomeView_ViewBinding implements Unbinder {

  private HomeView target;

  public HomeView_ViewBinding(HomeView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_screen_viewpager, "field 'viewPager'",
        ViewPager.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.home_screen_loading, "field 'loading'", ProgressBar.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.home_screen_error_view, "field 'errorView'",
            ErrorView.class);
  }

  @Override
  public void unbind() {
  }
}
