/*
 * ButterKnife binding that looks up both dialog buttons and casts them into the view's fields. It
 * routes close-button clicks through a debouncing listener to onCloseClick. unbind clears the
 * fields and the listener, and may run only once.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class AppShouldUpdateView_ViewBinding implements Unbinder {
  private AppShouldUpdateView target;
  private View closeButton;

  public AppShouldUpdateView_ViewBinding(AppShouldUpdateView target, View view) {
    this.target = target;
    // Utils.findRequiredView fails with a message naming the field and method when the id is
    // missing. Both buttons are therefore mandatory here, unlike the download button in the
    // must-update binding.
    View closeButtonView = Utils.findRequiredView(view, R.id.app_should_update_close_btn, "field 'closeBtn' and method 'onCloseClick'");
    target.closeBtn = Utils.castView(closeButtonView, R.id.app_should_update_close_btn, "field 'closeBtn'", ImageButton.class);
      this.closeButton = closeButtonView;
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onCloseClick();
      }
    });
      // The download button gets no listener here; AppShouldUpdateView sets one when it is
      // attached.
      target.downloadBtn = Utils.findRequiredViewAsType(view, R.id.app_should_update_download_btn, "field 'downloadBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before this.target is cleared, so the fields of the old target can still be
    // nulled below.
    AppShouldUpdateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.downloadBtn = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
