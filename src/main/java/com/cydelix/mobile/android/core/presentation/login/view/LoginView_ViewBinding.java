/*
 * Attaches a LoginView to its inflated layout. It fills the seven view fields, failing with
 * IllegalStateException when an id is missing or a view has the wrong type. Debounced clicks on
 * the registration button are routed to onGoToRegisterButtonClicked. The quoted descriptions name
 * each field or method in that error. unbind may run only once; it clears the click listener but
 * leaves the target's view fields set.
 */
package com.cydelix.mobile.android.core.presentation.login.view;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.da.R;

public class LoginView_ViewBinding implements Unbinder {

  private LoginView target;

  private View goToRegisterButton;

  public LoginView_ViewBinding(LoginView target, View view) {
    this.target = target;

    target.accountLoginMethodChoicesView = Utils.findRequiredViewAsType(view, R.id.account_login_method_choices_layout, "field 'accountLoginMethodChoicesView'", AccountLoginMethodChoicesView.class);
    target.emailLoginView = Utils.findRequiredViewAsType(view, R.id.account_email_login_layout, "field 'emailLoginView'", EmailLoginView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(view, R.id.account_screen_viewswitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    // Kept as a plain View, since LoginView only sets its click listener.
    target.closeButton = Utils.findRequiredView(view, R.id.login_screen_close_button, "field 'closeButton'");
    target.errorView = Utils.findRequiredViewAsType(view, R.id.login_screen_error_view, "field 'errorView'", TextView.class);
    target.termsAndConditionsFirstText = Utils.findRequiredViewAsType(view, R.id.account_terms_and_conditions_first_paragraph, "field 'termsAndConditionsFirstText'", TextView.class);
    target.termsAndConditionsSecondText = Utils.findRequiredViewAsType(view, R.id.account_terms_and_conditions_second_paragraph, "field 'termsAndConditionsSecondText'", TextView.class);

    goToRegisterButton = Utils.findRequiredView(view, R.id.account_choices_go_to_login_or_registration, "method 'onGoToRegisterButtonClicked'");
    goToRegisterButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) { target.onGoToRegisterButtonClicked(); }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    goToRegisterButton.setOnClickListener(null);
    goToRegisterButton = null;
  }
}
