/*
 * A password-reset form with one email field, a reset button and a close action, driven by a
 * PasswordResetViewModel. Each text change is passed to the model as a String. The model decides
 * whether the button is enabled through an observer attached on resume, when stale error state is
 * also cleared; pause clears the observers again. The reset click sends the field's current text.
 * bindViewModel must run before any of these, since each one uses the model directly.
 */
package com.cydelix.mobile.android.core.presentation.login.view;

import com.cydelix.mobile.android.da.R;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.PasswordResetViewModel;

public class PasswordResetView extends ConstraintLayout implements BaseView<PasswordResetViewModel> {

  private PasswordResetViewModel viewModel;

  @BindView(R.id.password_reset_edit) EditText email;

  @BindView(R.id.password_reset_btn) Button resetBtn;

  public PasswordResetView(Context context) {
    super(context);
  }

  public PasswordResetView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PasswordResetView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void bindViewModel(PasswordResetViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @OnTextChanged
  void onEmailTextChanged(CharSequence s) {
    viewModel.onEmailChanged(String.valueOf(s));
  }

  @OnClick
  void onResetPasswordClick() {
    // Reads the field at click time instead of relying on the last value sent through
    // onEmailChanged.
    viewModel.onResetPassword(email.getText().toString());
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    ButterKnife.bind(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onScreenResumed() {
    // Paired with clearObservers on pause, so the observer is attached only while the screen is
    // resumed.
    viewModel.addEnabledObserver(resetEnabledObserver);
    viewModel.clearErrorState();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onScreenPaused() {
    viewModel.clearObservers();
  }

  @OnClick
  void onCloseClick() {
    viewModel.onCloseClick();
  }

  /**
   * Kept as a field so the same instance is attached on every resume.
   */
  private final ObservableFieldObserver<Boolean> resetEnabledObserver = new ObservableFieldObserver<Boolean>() {
    @Override
    public void onValueChanged(ObservableField<Boolean> observable, Boolean value) {
      resetBtn.setEnabled(value);
    }
  };

  @Override
  public void inflateMenu(Menu menu) {

  }

  @Override
  public boolean onMenuItemSelected(MenuItem menuItem) {
    return false;
  }

  @Override
  public boolean isBackEnabled() {
    return false;
  }

  @Override
  public boolean isNavigationEnabled() {
    return false;
  }

  @Override
  public int getMenuResource() {
    // 0 is never a valid resource id, so no menu resource is declared.
    return 0;
  }

  @Override
  public Toolbar getToolbar() {
    return null;
  }

  @Override
  public String getToolbarTitle() {
    return null;
  }

}
