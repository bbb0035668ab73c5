/*
 * A ButterKnife Unbinder for MoreAppsView. It finds views under the root, assigns the view's
 * fields, and wires both the multi-language text and icon to onMlaClicked through debouncing
 * listeners that drop rapid repeat taps. unbind clears the fields and listeners, and a second
 * unbind throws.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.views;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class MoreAppsView_ViewBinding implements Unbinder {
  private MoreAppsView target;

  private View multiAppTextView;

  private View multiAppIconView;

  public MoreAppsView_ViewBinding(MoreAppsView target, View view) {
    this.target = target;

    // The toolbar is optional and stays null if the layout lacks it; the other views are required,
    // and a missing one throws during binding.
    target.toolbar = Utils.findOptionalViewAsType(view, R.id.ola_more_languages_screen_toolbar, "field 'toolbar'", Toolbar.class);
    View mlaTextView = Utils.findRequiredView(view, R.id.ola_more_languages_screen_multi_language_app_text, "field 'multiAppText' and method 'onMlaClicked'");
    target.multiAppText = Utils.castView(mlaTextView, R.id.ola_more_languages_screen_multi_language_app_text, "field 'multiAppText'", TextView.class);
    // The view is kept so unbind can remove its listener.
    multiAppTextView = mlaTextView;
    multiAppTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMlaClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.ola_more_languages_screen_single_language_apps_recyclerview, "field 'recyclerView'", RecyclerView.class);
    View mlaIconView = Utils.findRequiredView(view, R.id.ola_more_languages_screen_multi_language_app_icon, "method 'onMlaClicked'");
    multiAppIconView = mlaIconView;
    multiAppIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMlaClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreAppsView target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.multiAppText = null;
    target.recyclerView = null;

    multiAppTextView.setOnClickListener(null);
    multiAppTextView = null;
    multiAppIconView.setOnClickListener(null);
    multiAppIconView = null;
  }

}
