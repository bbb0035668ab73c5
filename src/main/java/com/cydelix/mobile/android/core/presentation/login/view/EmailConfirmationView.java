/*
 * Shows an email address supplied by its view model and offers resend, continue and close actions.
 * ButterKnife fills the email field and wires the three buttons once inflation ends. bindViewModel
 * must run before the first resume, because resume attaches the email and completion observers and
 * asks the model to load the email, which is then written into the field. Pause clears the model's
 * observers, and each completion notice shows a long toast. The BaseView members report no menu,
 * toolbar, title, back or navigation support.
 */
package com.cydelix.mobile.android.core.presentation.login.view;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.EmailConfirmationViewModel;
import com.cydelix.mobile.android.da.R;

public class EmailConfirmationView extends ConstraintLayout implements BaseView<EmailConfirmationViewModel> {

  @BindView(R.id.email_confirm_edit) EditText email;

  private EmailConfirmationViewModel viewModel;

  public EmailConfirmationView(Context context) {
    super(context);
  }

  public EmailConfirmationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EmailConfirmationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void bindViewModel(EmailConfirmationViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // ButterKnife.bind finds EmailConfirmationView_ViewBinding by class name and runs it, so the
    // children must already be inflated.
    ButterKnife.bind(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onScreenResumed() {
    // Both observers are attached before loadEmail, so a value that call publishes reaches the
    // field.
    viewModel.addEmailObserver(emailObserver);
    viewModel.addCompletedObserver(sentObserver);

    viewModel.loadEmail();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onScreenPaused() {
    // Clears the model's observers; the next resume registers them again.
    viewModel.clearObservers();
  }

  @OnClick(R.id.email_confirm_resend_btn)
  void onResendClick() {
    viewModel.resendConfirmationEmail();
  }

  /**
   * Continue and close share one handler, so both lead to goToHome.
   */
  @OnClick({R.id.email_confirm_continue_btn, R.id.email_confirm_close_btn})
  void onContinueOrCloseClick() {
    viewModel.goToHome();
  }

  private final ObservableFieldObserver<String> emailObserver = new ObservableFieldObserver<String>() {
    @Override
    public void onValueChanged(ObservableField<String> observable, String value) {
      email.setText(value);
    }
  };

  /**
   * The Void value carries nothing; each change notification on its own triggers the toast.
   */
  private final ObservableFieldObserver<Void> sentObserver = new ObservableFieldObserver<Void>() {
    @Override
    public void onValueChanged(ObservableField<Void> observable, Void value) {
      Toast.makeText(getContext(), R.string.email_validation_sent_toast, Toast.LENGTH_LONG).show();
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
