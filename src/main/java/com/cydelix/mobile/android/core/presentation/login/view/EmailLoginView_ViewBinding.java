/*
 * Wires an EmailLoginView to its inflated layout. It fills the two text fields and the
 * SpinnerButton, failing with IllegalStateException when an id is missing or a view has the wrong
 * type. Debounced clicks on the forgot-password text go to onForgotPasswordClick. unbind can run
 * once; it clears only the forgot-password listener and leaves the target's fields set.
 */
package com.cydelix.mobile.android.core.presentation.login.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.core.presentation.utils.widgets.SpinnerButton;
import com.cydelix.mobile.android.da.R;

public class EmailLoginView_ViewBinding implements Unbinder {

  private EmailLoginView target;

  private View forgotPasswordButton;

  public EmailLoginView_ViewBinding(EmailLoginView target, View view) {
    this.target = target;

    target.email = Utils.findRequiredViewAsType(view, R.id.login_email_edit_text, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(view, R.id.login_password_edit_text, "field 'password'", EditText.class);
    target.loginButton = Utils.findRequiredViewAsType(view, R.id.login_button, "field 'loginButton'", SpinnerButton.class);

    forgotPasswordButton = Utils.findRequiredView(view, R.id.login_screen_forgot_password_text, "method 'onForgotPasswordClick'");
    forgotPasswordButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onForgotPasswordClick(); }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    forgotPasswordButton.setOnClickListener(null);
    forgotPasswordButton = null;
  }
}
