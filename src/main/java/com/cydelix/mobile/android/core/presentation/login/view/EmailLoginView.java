/*
 * An email and password login form driven by a LoginFormViewModel. setViewModel must come before
 * any other public call, since login, startObserving and setOnLoginSuccessCallbacks all use the
 * model. login attaches the text watchers and the submit click handler, registers the state
 * observer and tells the model the screen is shown. Each state the model then publishes rewrites
 * both fields, forwards a non-empty error to the optional ErrorListener, toggles the button
 * spinner and enables the button only for a valid form. startObserving removes that state observer
 * and clears the model's observers.
 */
package com.cydelix.mobile.android.core.presentation.login.view;

import com.cydelix.mobile.android.da.R;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.common.util.ViewUtils;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.login.model.LoginFormState;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginFormViewModel;
import com.cydelix.mobile.android.core.presentation.utils.ViewExtensionsKt;
import com.cydelix.mobile.android.core.presentation.utils.widgets.SpinnerButton;

public class EmailLoginView extends ConstraintLayout {

  // region Private Properties

  @Nullable private ErrorListener errorListener;
  private LoginFormViewModel viewModel;

  @BindView(R.id.login_email_edit_text) EditText email;

  @BindView(R.id.login_password_edit_text) EditText password;

  @BindView(R.id.login_button) SpinnerButton loginButton;

  // endregion

  public EmailLoginView(Context context) {
    super(context);
  }

  public EmailLoginView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EmailLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setViewModel(LoginFormViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    ButterKnife.bind(this);
  }

  // region Public Methods

  public void login() {
    // Listeners are bound before onScreenShown, so any state that call publishes reaches
    // viewObserver.
    bindListeners();

    viewModel.onScreenShown();
  }

  public void startObserving() {
    viewModel.removeStateObserver(viewObserver);
    viewModel.clearObservers();
  }

  public void setOnLoginSuccessCallbacks(LoginFormViewModel.Listener onLoginSuccessCallbacks) {
    viewModel.setListener(onLoginSuccessCallbacks);
  }

  public void setErrorListener(@Nullable ErrorListener errorListener) {
    this.errorListener = errorListener;
  }

  // endregion

  // region Click Handlers

  @OnClick
  void onForgotPasswordClick() {
    viewModel.onForgotPasswordClick();
  }

  // endregion

  // region Private Helper Methods

  private void bindListeners() {
    email.addTextChangedListener(viewModel.getEmailWatcher());
    password.addTextChangedListener(viewModel.getPasswordWatcher());
    loginButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        ViewUtils.focusAndHideKeyboard(password);
        viewModel.submit();
      }
    });

    viewModel.addStateObserver(viewObserver);
  }

  // endregion

  // region Data Binding

  private final ObservableFieldObserver<LoginFormState> viewObserver = new ObservableFieldObserver<LoginFormState>() {
    @Override
    public void onValueChanged(ObservableField<LoginFormState> observable, LoginFormState state) {
      ViewExtensionsKt.setEditTextText(email, state.getEmail());
      ViewExtensionsKt.setEditTextText(password, state.getPassword());

      final String errorMessage = state.getError();
      // Null or empty errors are skipped, and with no listener set an error is dropped rather than
      // held for later.
      if (!StringUtils.isNullOrEmpty(errorMessage)
          && errorListener != null) {
        errorListener.onError(errorMessage);
      }

      if (state.isLoading()) {
        loginButton.startSpinning();
      } else {
        loginButton.stopSpinning();
      }

      // Enablement follows isValid of the latest state, independent of isLoading.
      loginButton.setEnabled(state.isValid());
    }
  };

  // endregion

  interface ErrorListener {
    void onError(String error);
  }

}
