/*
 * A ConstraintLayout screen whose child views are bound by ButterKnife once inflation finishes.
 * bindViewModel must be called before the first resume, because the lifecycle callbacks use the
 * view model. These callbacks run only when the view is registered as a lifecycle observer. On
 * resume it attaches the adapter, subscribes its observer and starts loading; on pause it
 * unsubscribes and cancels pending work, so the text stops updating after pause. Toolbar settings
 * enable navigation and back, and taps on the multi-language text or icon go to the view model.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.views;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.moreapps.models.MoreAppsUiModel;
import com.cydelix.mobile.android.core.presentation.moreapps.viewmodels.MoreAppsViewModel;
import com.cydelix.mobile.android.da.R;

public class MoreAppsView extends ConstraintLayout implements BaseView<MoreAppsViewModel> {

  @BindView(R.id.ola_more_languages_screen_multi_language_app_text)
  TextView multiAppText;

  @BindView(R.id.ola_more_languages_screen_single_language_apps_recyclerview)
  RecyclerView recyclerView;

  @BindView(R.id.ola_more_languages_screen_toolbar)
  Toolbar toolbar;

  private MoreAppsViewModel viewModel;

  public MoreAppsView(Context context) {
    super(context);
  }

  public MoreAppsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MoreAppsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void bindViewModel(MoreAppsViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding here guarantees the annotated fields are set before any lifecycle callback reads
    // them.
    ButterKnife.bind(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onScreenResumed() {
    // The adapter is set before loading so items set by the load land in the attached list.
    recyclerView.setAdapter(viewModel.getAdapter());
    viewModel.addObserver(screenObserver);
    viewModel.loadLanguageCombinations();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onScreenPaused() {
    // Removing the observer first means a result arriving before dispose cannot update the text.
    viewModel.removeObserver(screenObserver);
    viewModel.dispose();
  }

  @Override
  public Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public String getToolbarTitle() {
    return getContext().getString(R.string.ola_more_languages_screen_toolbar_title);
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    return viewModel.handleMenuItem(item);
  }

  @Override
  public boolean isNavigationEnabled() {
    return true;
  }

  @Override
  public boolean isBackEnabled() {
    return true;
  }

  /**
   * Zero means the screen has no menu resource, which is why inflateMenu adds nothing.
   */
  @Override
  public int getMenuResource() {
    return 0;
  }

  @Override
  public void inflateMenu(Menu menu) {
  }

  /**
   * The text and the icon share this handler.
   */
  @OnClick({R.id.ola_more_languages_screen_multi_language_app_text,
      R.id.ola_more_languages_screen_multi_language_app_icon})
  public void onMlaClicked() {
    viewModel.onMultiLanguageAppClicked();
  }

  /**
   * One fixed instance, so removeObserver in onScreenPaused matches the object added in
   * onScreenResumed.
   */
  private final ObservableFieldObserver<MoreAppsUiModel> screenObserver
      = new ObservableFieldObserver<MoreAppsUiModel>() {
    @Override
    public void onValueChanged(ObservableField<MoreAppsUiModel> observable,
                               MoreAppsUiModel uiModel) {
      multiAppText.setText(uiModel.getText());
    }
  };
}
