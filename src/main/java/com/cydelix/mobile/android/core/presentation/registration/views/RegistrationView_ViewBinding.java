/*
 * Connects a RegistrationView's annotated fields and click handlers to views found in an inflated
 * hierarchy, and removes the click wiring on unbind. The constructor looks up each required id,
 * casts it to the field's type, and for clickable ids attaches a debouncing listener that calls
 * the matching handler on the target. The View references kept in fields exist so that unbind can
 * clear their listeners. unbind may run only once; a second call throws.
 */
package com.cydelix.mobile.android.core.presentation.registration.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.core.presentation.utils.widgets.SpinnerButton;
import com.cydelix.mobile.android.da.R;

public class RegistrationView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks these bindings as already cleared.
     */
    private RegistrationView target;

    /**
     * One field per view that has a click listener, kept only so unbind can detach it.
     */
    private View goToLoginView;
    private View nameButtonView;
    private View emailButtonView;
    private View passwordButtonView;
    private View closeButtonView;
    private View loginWithEmailView;
    private View loginWithFacebookView;
    private View loginWithGoogleView;


    public RegistrationView_ViewBinding(final RegistrationView target, final View view) {
        this.target = target;

        // Throws if the id is absent or the view has the wrong type; the description string names
        // the field in that error.
        target.accountChoiceScreenTitle = Utils.findRequiredViewAsType(view, R.id.account_choices_screen_title, "field 'accountChoiceScreenTitle'", TextView.class);
        // This view is looked up once and serves as both a field and a click source, so the
        // description names both.
        View goToLogin = Utils.findRequiredView(view, R.id.account_choices_go_to_login_or_registration, "field 'accountChoicesGoToLoginText' and method 'onGoToLoginScreenClicked'");
        target.accountChoicesGoToLoginText = Utils.castView(goToLogin, R.id.account_choices_go_to_login_or_registration, "field 'accountChoicesGoToLoginText'", TextView.class);
        goToLoginView = goToLogin;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls the handler once.
        goToLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onGoToLoginScreenClicked();
            }
        });

        target.viewFlipper = Utils.findRequiredViewAsType(view, R.id.register_screen_view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.register_name_step_name, "field 'name'", EditText.class);
        View nameContinue = Utils.findRequiredView(view, R.id.register_name_step_continue_button, "field 'nameButton' and method 'onNameButtonClicked'");
        target.nameButton = Utils.castView(nameContinue, R.id.register_name_step_continue_button, "field 'nameButton'", SpinnerButton.class);
        nameButtonView = nameContinue;
        nameButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onNameButtonClicked();
            }
        });

        target.email = Utils.findRequiredViewAsType(view, R.id.register_email_step_name, "field 'email'", EditText.class);
        View emailContinue = Utils.findRequiredView(view, R.id.register_email_step_continue_button, "field 'emailButton' and method 'onEmailButtonClicked'");
        target.emailButton = Utils.castView(emailContinue, R.id.register_email_step_continue_button, "field 'emailButton'", SpinnerButton.class);
        emailButtonView = emailContinue;
        emailButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onEmailButtonClicked();
            }
        });

        target.password = Utils.findRequiredViewAsType(view, R.id.register_password_step_password_edit_text, "field 'password'", EditText.class);
        View passwordContinue = Utils.findRequiredView(view, R.id.register_password_step_button, "field 'passwordButton' and method 'onPasswordButtonClicked'");
        target.passwordButton = Utils.castView(passwordContinue, R.id.register_password_step_button, "field 'passwordButton'", SpinnerButton.class);
        passwordButtonView = passwordContinue;
        passwordButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onPasswordButtonClicked();
            }
        });

        target.errorView = Utils.findRequiredViewAsType(view, R.id.register_screen_error_view, "field 'errorView'", TextView.class);
        // The terms paragraphs get no click listener here; their link taps are wired in the view's
        // onFinishInflate.
        target.termsAndConditionsFirstText = Utils.findRequiredViewAsType(view, R.id.account_terms_and_conditions_first_paragraph, "field 'termsAndConditionsFirstText'", TextView.class);
        target.termsAndConditionsSecondText = Utils.findRequiredViewAsType(view, R.id.account_terms_and_conditions_second_paragraph, "field 'termsAndConditionsSecondText'", TextView.class);
        // The close button has no field on the target, only a handler, so it is stored here alone.
        closeButtonView = Utils.findRequiredView(view, R.id.register_screen_close_button, "method 'onCloseButtonClicked'");
        closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onCloseButtonClicked();
            }
        });

        loginWithEmailView = Utils.findRequiredView(view, R.id.account_choices_login_with_email_button, "method 'onLoginWithEmailClicked'");
        loginWithEmailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onLoginWithEmailClicked();
            }
        });

        loginWithFacebookView = Utils.findRequiredView(view, R.id.account_choices_login_with_facebook, "method 'onFacebookLoginClick'");
        loginWithFacebookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onFacebookLoginClick();
            }
        });

        loginWithGoogleView = Utils.findRequiredView(view, R.id.account_choices_login_with_google, "method 'onGoogleLoginClick'");
        loginWithGoogleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onGoogleLoginClick();
            }
        });

    }

  @Override
  public void unbind() {
    // Guards against a second unbind, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only listeners and this object's references are cleared. The view fields on the
    // RegistrationView keep their references.
    target = null;
    goToLoginView.setOnClickListener(null);
    goToLoginView = null;
    nameButtonView.setOnClickListener(null);
    nameButtonView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;
    passwordButtonView.setOnClickListener(null);
    passwordButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    loginWithEmailView.setOnClickListener(null);
    loginWithEmailView = null;
    loginWithFacebookView.setOnClickListener(null);
    loginWithFacebookView = null;
    loginWithGoogleView.setOnClickListener(null);
    loginWithGoogleView = null;
  }
}
