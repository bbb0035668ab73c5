/*
 * A confirmation screen with one OK action that calls the view model's onContinueClick.
 * ButterKnife binds the button once inflation ends. bindViewModel must have run before the first
 * click, because onOkClick uses the model directly. The BaseView members declare no menu, toolbar,
 * title, back or navigation support.
 */
package com.cydelix.mobile.android.core.presentation.login.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.PasswordResetCompletedViewModel;

public class PasswordResetCompletedView extends ConstraintLayout implements BaseView<PasswordResetCompletedViewModel> {

  private PasswordResetCompletedViewModel viewModel;

  public PasswordResetCompletedView(Context context) {
    super(context);
  }

  public PasswordResetCompletedView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PasswordResetCompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The binding class attaches this to the password_reset_completed_ok_btn view through a
   * debouncing listener.
   */
  @OnClick
  void onOkClick() {
    viewModel.onContinueClick();
  }

  @Override
  public void bindViewModel(PasswordResetCompletedViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    ButterKnife.bind(this);
  }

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
