/*
 * ButterKnife binding that fills RmsIndicatorView's three view fields from the source view by id
 * and clears them on unbind. findRequiredView fails when an id is missing from the source.
 * unbind() works once: it nulls its own target first, so a second call throws
 * IllegalStateException.
 */
package com.cydelix.mobile.android.core.presentation.utils.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class RmsIndicatorView_ViewBinding
    implements Unbinder {

  private RmsIndicatorView target;

  public RmsIndicatorView_ViewBinding(RmsIndicatorView target, View source) {
    this.target = target;
    target.centerSection = Utils.findRequiredView(source, R.id.rms_center_section,
        "field 'centerSection'");
    target.circleGreen = Utils.findRequiredView(source, R.id.rms_circle_green, "field 'circleGreen'");
    target.circleWhite = Utils.findRequiredView(source, R.id.rms_circle_white, "field 'circleWhite'");
  }

  @Override
  public void unbind() {
    RmsIndicatorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerSection = null;
    target.circleGreen = null;
    target.circleWhite = null;
  }
}
