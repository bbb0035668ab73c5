/*
 * Binds and unbinds the list field of ImageLicensesView. The constructor looks up
 * image_licenses_list in the source view as a RecyclerView, and unbind sets the field back to
 * null.
 */
package com.cydelix.mobile.android.core.presentation.settings.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class ImageLicensesView_ViewBinding implements Unbinder {
  private ImageLicensesView target;

  public ImageLicensesView_ViewBinding(ImageLicensesView target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.image_licenses_list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageLicensesView target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
