/*
 * The login screen, fed by a LoginViewModel: a method-choice list and an email form inside a
 * ViewSwitcher, an animated error line, a close button and two terms paragraphs. bindViewModel
 * must run before the first resume. On resume it builds the error animator, hands the model's
 * listeners to the choice list and close button, links the email form's errors to showError,
 * starts the form, attaches four observers and asks the model to refresh. Pause removes those
 * observers and detaches the email form.
 */
package com.cydelix.mobile.android.core.presentation.login.view;

import com.cydelix.mobile.android.da.R;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginViewModel;
import com.cydelix.mobile.android.core.presentation.utils.TextViewLinksKt;
import com.cydelix.mobile.android.core.presentation.utils.ViewExtensionsKt;

import kotlin.Unit;

public class LoginView extends ConstraintLayout implements BaseView<LoginViewModel> {

  @BindView(R.id.login_screen_close_button) View closeButton;
  @BindView(R.id.account_login_method_choices_layout) AccountLoginMethodChoicesView accountLoginMethodChoicesView;
  @BindView(R.id.account_email_login_layout) EmailLoginView emailLoginView;
  @BindView(R.id.account_screen_viewswitcher) ViewSwitcher viewSwitcher;
  @BindView(R.id.login_screen_error_view) TextView errorView;
  @BindView(R.id.account_terms_and_conditions_first_paragraph) TextView termsAndConditionsFirstText;
  @BindView(R.id.account_terms_and_conditions_second_paragraph) TextView termsAndConditionsSecondText;

  /**
   * Rebuilt on each resume from the error view; showError starts it after setting the text.
   */
  @Nullable private ObjectAnimator errorAnimator;

  private LoginViewModel viewModel;

  /**
   * Null until the first loading notice, then reused.
   */
  @Nullable private ProgressDialog progressDialog;

  public LoginView(Context context) {
    super(context);
  }

  public LoginView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void bindViewModel(LoginViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    ButterKnife.bind(this);

    TextViewLinksKt.setOnTosClickedListener(termsAndConditionsFirstText, this::onFirstTermsClicked);
    TextViewLinksKt.setOnPrivacyPolicyClickedListener(termsAndConditionsFirstText, this::onSecondTermsClicked);
  }

  /**
   * Returns Unit.INSTANCE because the Kotlin link helper takes a function that returns Unit.
   */
  private Unit onFirstTermsClicked() {
    viewModel.onTermsClick();
    return Unit.INSTANCE;
  }

  private Unit onSecondTermsClicked() {
    viewModel.onPrivacyClick();
    return Unit.INSTANCE;
  }

  // region Fragment Lifecycle

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onScreenResumed() {
    // Created before any observer or error listener is attached, so showError already has an
    // animator when they fire.
    errorAnimator = ViewExtensionsKt.getErrorViewObjectAnimator(errorView);

    getAccountLoginMethodChoicesView().setOnLoginMethodChosenListener(viewModel.getLoginMethodListener());
    closeButton.setOnClickListener(viewModel.getBackClickListener());

    viewModel.addStepObserver(viewSwitcherObserver);
    // Set before login, so an error published while the form starts reaches showError.
    emailLoginView.setErrorListener(this::showError);
    emailLoginView.login();
    viewModel.addLoadingObserver(progressObserver);
    viewModel.addErrorObserver(errorObserver);
    viewModel.addNewsletterVisibilityObserver(termsObserver);

    // Called last, after every observer is attached, so whatever it publishes reaches all of them.
    viewModel.refreshState();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onScreenPaused() {
    viewModel.removeStepObserver(viewSwitcherObserver);
    viewModel.removeLoadingObserver(progressObserver);
    viewModel.removeErrorObserver(errorObserver);
    viewModel.removeNewsletterVisibilityObserver(termsObserver);

    viewModel.clearObservers();

    // Detaching the listener first means errors from the form are dropped while the screen is
    // paused.
    emailLoginView.setErrorListener(null);
    emailLoginView.startObserving();
  }

  // endregion

  // region Click Handlers

  @OnClick
  public void onGoToRegisterButtonClicked() {
    viewModel.onRegisterClick();
  }

  // endregion

  // region Public Methods

  public AccountLoginMethodChoicesView getAccountLoginMethodChoicesView() {
    return accountLoginMethodChoicesView;
  }

  public EmailLoginView getEmailLoginView() {
    return emailLoginView;
  }

  /**
   * Returns whatever the model answers, with no handling of its own.
   */
  public boolean onBackPressed() {
    return viewModel.onBackPressed();
  }

  // endregion

  // region Private Helper Methods

  private void showError(String error) {

    // The text is set before the animation starts; calling start on a running ObjectAnimator
    // restarts it from the beginning.
    errorView.setText(error);

    errorAnimator.start();

  }

  // endregion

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
    // 0 is never a valid resource id, so it stands for no menu.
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

  // region Data Binding

  private final ObservableFieldObserver<Integer> viewSwitcherObserver = new ObservableFieldObserver<Integer>() {
    @Override
    public void onValueChanged(ObservableField<Integer> observable, Integer displayedChild) {
      // A ViewSwitcher holds at most two children, so the index is expected to be 0 or 1.
      viewSwitcher.setDisplayedChild(displayedChild);
    }
  };

  private final ObservableFieldObserver<Boolean> progressObserver = new ObservableFieldObserver<Boolean>() {
    @Override
    public void onValueChanged(ObservableField<Boolean> observable, Boolean shouldShow) {
      if (shouldShow) {
        // The dialog is built once, on the first true value, and shown again on later ones.
        if (progressDialog == null) {
          progressDialog = new ProgressDialog(getContext());
        }
        progressDialog.show();
      } else {
        // A false value that arrives before any true one has no dialog to dismiss.
        if (progressDialog != null) {
          progressDialog.dismiss();
        }
      }
    }
  };

  private final ObservableFieldObserver<Integer> errorObserver = new ObservableFieldObserver<Integer>() {
    @Override
    public void onValueChanged(ObservableField<Integer> observable, Integer stringResourceId) {
      // Null and 0 both mean no error. For example, 0 shows nothing, while a string resource id
      // shows that text through showError.
      if (stringResourceId != null && stringResourceId != 0) {
        showError(getContext().getString(stringResourceId));
      }
    }
  };

  private final ObservableFieldObserver<Integer> termsObserver = new ObservableFieldObserver<Integer>() {
    @Override
    public void onValueChanged(ObservableField<Integer> observable, Integer visibility) {
      // The value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
      termsAndConditionsSecondText.setVisibility(visibility);
    }
  };

  // endregion

}
