/*
 * ButterKnife binding that finds the row's name TextView and icon ImageView in a source view,
 * stores them on a ViewHolder, and clears those references again on unbind.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class OlasRecyclerViewAdapterImpl$ViewHolder_ViewBinding implements Unbinder {
  private OlasRecyclerViewAdapterImpl.ViewHolder target;

  public OlasRecyclerViewAdapterImpl$ViewHolder_ViewBinding(OlasRecyclerViewAdapterImpl.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the inflated layout or the view is not
    // of the requested class.
    target.appName = Utils.findRequiredViewAsType(source, R.id.ola_more_languages_screen_item_app_name, "field 'appName'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.ola_more_languages_screen_item_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OlasRecyclerViewAdapterImpl.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appName = null;
    target.icon = null;
  }
}
