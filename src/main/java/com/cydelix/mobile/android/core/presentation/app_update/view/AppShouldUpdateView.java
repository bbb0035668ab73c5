/*
 * Content view of the should-update dialog. It holds the UI model and a dismiss listener, both set
 * by its screen. ButterKnife binds the close and download buttons after inflation, and the close
 * button reports through the listener. On attach, the download button takes its click listener
 * from the model. Back-press handling asks the model whether the update is required.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydelix.mobile.android.core.presentation.app_update.screen.ScreenDismissListener;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppMustUpdateUiModel;
import com.cydelix.mobile.android.da.R;

import dagger.internal.Preconditions;

public class AppShouldUpdateView extends ConstraintLayout {

  private AppMustUpdateUiModel viewModel;
  private ScreenDismissListener dismissListener;

  @BindView(R.id.app_should_update_close_btn)
  ImageButton closeBtn;

  @BindView(R.id.app_should_update_download_btn)
  Button downloadBtn;

  public AppShouldUpdateView(Context context) {
    super(context);
  }

  public AppShouldUpdateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AppShouldUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setViewModel(AppMustUpdateUiModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Runs the generated binding, which fills closeBtn and downloadBtn and wires the close button
    // to onCloseClick.
    ButterKnife.bind(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Layout previews have no injected model, so the wiring is skipped there.
    if (isInEditMode()) return;
    // viewModel must be set before the view is attached, or this throws a NullPointerException;
    // AppShouldUpdateScreen sets it in onCreateView.
    downloadBtn.setOnClickListener(viewModel.getUpdateClickListener());
  }

  @OnClick(R.id.app_should_update_close_btn)
  void onCloseClick() {
    // Fails with this message if no listener was set before the click.
    Preconditions.checkNotNull(dismissListener, "ScreenDismissListener is not initialized");
    dismissListener.onDismiss();
  }

  public boolean isDismissable() {
    // Returned unchanged as the screen's back-press answer.
    return viewModel.isUpdateRequired();
  }

  public void setOnDismissListener(ScreenDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }
}
