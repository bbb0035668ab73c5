/*
 * Connects an EmailConfirmationView to its inflated children. The constructor looks up the email
 * field and the three buttons, failing with IllegalStateException if an id is missing or the field
 * has the wrong type. It then routes each button through a debouncing click listener to the
 * target's handlers. unbind detaches those listeners, drops the references, and can run only once.
 */
package com.cydelix.mobile.android.core.presentation.login.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class EmailConfirmationView_ViewBinding implements Unbinder {

  private EmailConfirmationView target;

  private View resendButton;

  private View continueButton;

  private View closeButton;

  public EmailConfirmationView_ViewBinding(EmailConfirmationView target, View view) {
    this.target = target;

    // The quoted description names the field or method in the error thrown when the view is
    // absent.
    target.email = Utils.findRequiredViewAsType(view, R.id.email_confirm_edit, "field 'email'", EditText.class);

    resendButton = Utils.findRequiredView(view, R.id.email_confirm_resend_btn, "method 'onResendClick'");
    resendButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onResendClick(); }
    });

    continueButton = Utils.findRequiredView(view, R.id.email_confirm_continue_btn, "method 'onContinueOrCloseClick'");
    continueButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onContinueOrCloseClick(); }
    });

    closeButton = Utils.findRequiredView(view, R.id.email_confirm_close_btn, "method 'onContinueOrCloseClick'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onContinueOrCloseClick(); }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    resendButton.setOnClickListener(null);
    resendButton = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
