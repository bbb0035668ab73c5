/*
 * Finds the OK button, throwing IllegalStateException when it is absent, and sends debounced
 * clicks to onOkClick. unbind, allowed once, removes that listener.
 */
package com.cydelix.mobile.android.core.presentation.login.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class PasswordResetCompletedView_ViewBinding implements Unbinder {

  private PasswordResetCompletedView target;

  private View okButton;

  public PasswordResetCompletedView_ViewBinding(PasswordResetCompletedView target, View view) {
    this.target = target;

    okButton = Utils.findRequiredView(view, R.id.password_reset_completed_ok_btn, "method 'onOkClick'");
    // Rapid repeat clicks are debounced, so a quick double tap doesn't call onOkClick twice in a
    // row.
    okButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onOkClick(); }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    okButton.setOnClickListener(null);
    okButton = null;
  }
}
