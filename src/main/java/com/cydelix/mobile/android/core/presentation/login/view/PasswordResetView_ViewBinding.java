/*
 * Wires a PasswordResetView to its layout. It finds the email field, the reset button and the
 * close button inside the source view, and assigns email and resetBtn on the target. It then
 * forwards text changes and clicks to the target's handlers. The watcher and the three views are
 * kept in fields so unbind can detach exactly what the constructor attached. A non-null target
 * marks the bindings as live, so unbind may run only once.
 */
package com.cydelix.mobile.android.core.presentation.login.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class PasswordResetView_ViewBinding implements Unbinder {
    private PasswordResetView target;

    private View emailView;
    private TextWatcher emailWatcher;
    private View resetButtonView;
    private View closeButtonView;

    public PasswordResetView_ViewBinding(PasswordResetView target, View source) {
        this.target = target;

        View emailView;

        // Utils.findRequiredView fails with this description when the id is absent from the source
        // view, so a layout without the field stops binding here rather than later.
        emailView = Utils.findRequiredView(source, R.id.password_reset_edit, "field 'email' and method 'onEmailTextChanged'");
        target.email = Utils.castView(emailView, R.id.password_reset_edit, "field 'email'", EditText.class);
        this.emailView = emailView;
        // Only onTextChanged forwards to the target, and the other two callbacks are empty. The
        // watcher is stored in a field because removeTextChangedListener needs this same instance.
        this.emailWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                target.onEmailTextChanged(source);
            }

            @Override
            public void beforeTextChanged(CharSequence source, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable source) {
            }
        };
        ((TextView)emailView).addTextChangedListener(emailWatcher);

        View resetButtonView;

        resetButtonView = Utils.findRequiredView(source, R.id.password_reset_btn, "field 'resetBtn' and method 'onResetPasswordClick'");
        target.resetBtn = Utils.castView(resetButtonView, R.id.password_reset_btn, "field 'resetBtn'", Button.class);
        this.resetButtonView = resetButtonView;
        // The debouncing listener drops rapid repeat taps, so one tap triggers a single
        // onResetPasswordClick.
        resetButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onResetPasswordClick();
            }
        });

        View closeButtonView;

        // The close button is not assigned to any target field. Only its click is bound.
        closeButtonView = Utils.findRequiredView(source, R.id.password_reset_close_btn, "method 'onCloseClick'");
        this.closeButtonView = closeButtonView;
        closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClick();
            }
        });
    }

  @Override
  public void unbind() {
    // target is nulled as the first step, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    ((android.widget.TextView) emailView).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    emailView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
