/*
 * Home screen view holding a pager of lesson pages, a loading spinner and an error view. The view
 * model arrives through bindViewModel and the lesson callbacks through their setter. Both must be
 * set before the screen resumes, because the resume handler reads them. Resume wires the pager,
 * navigator and state observer and starts the view model, and pause undoes this. The observer maps
 * each HomeScreenState to visibilities, pager position and retry action.
 */
package com.cydelix.mobile.android.core.presentation.home.view;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.error.views.ErrorView;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;
import com.cydelix.mobile.android.core.presentation.home.download.HomeScreenState;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.HomeViewModel;
import com.cydelix.mobile.android.da.R;

public class HomeView extends ConstraintLayout implements BaseView<HomeViewModel> {

  @BindView(R.id.home_screen_viewpager)
  ViewPager viewPager;

  @BindView(R.id.home_screen_loading)
  ProgressBar loading;

  @BindView(R.id.home_screen_error_view)
  ErrorView errorView;

  private HomeViewModel viewModelData;

  private HomeNavigator onLessonReadyCallbacks;

  public HomeView(Context context) {
    super(context);
  }

  public HomeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HomeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void bindViewModel(HomeViewModel viewModel) {
    this.viewModelData = viewModel;
  }

  /**
   * Together with the overrides below, reports no menu, toolbar, title, back or navigation support
   * to the host.
   */
  @Override
  public void inflateMenu(Menu menu) {

  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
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
    return "";
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  /**
   * These handlers run only while the view is registered as an observer of a Lifecycle.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onScreenResumed() {
    // Adds a listener on every resume; it is removed again on pause.
    viewPager.addOnPageChangeListener(viewModelData.getPageChangeListener());
    // Clearing the adapter first makes the pager drop its current pages and rebuild them, even
    // when the same adapter instance is returned.
    viewPager.setAdapter(null);
    viewPager.setAdapter(viewModelData.getPagerAdapter());
    viewModelData.setNavigator(onLessonReadyCallbacks);
    viewModelData.addObserver(stateObserver);
    // Called after the navigator and observer are set, so both are in place when the view model
    // starts.
    viewModelData.onAttachedToWindow();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onScreenPaused() {
    viewModelData.removeObserver(stateObserver);
    viewPager.removeOnPageChangeListener(viewModelData.getPageChangeListener());
    viewModelData.onDetachedFromWindow();
  }

  public void setOnLessonReadyCallbacks(HomeNavigator callbacks) {
    onLessonReadyCallbacks = callbacks;
  }

  private final ObservableFieldObserver<HomeScreenState> stateObserver = new ObservableFieldObserver<HomeScreenState>() {
    @Override
    public void onValueChanged(ObservableField<HomeScreenState> field,
                               HomeScreenState value) {
      // Jumps straight to the saved position without animating.
      viewPager.setCurrentItem(value.getScrollPosition(),false);

      viewPager.setVisibility(value.isLoading() ? GONE : VISIBLE);
      loading.setVisibility(value.isLoading() ? VISIBLE : GONE);

      // This check runs last, so its branch decides the pager's final visibility.
      if(value.isError()) {
        errorView.setVisibility(VISIBLE);
        viewPager.setVisibility(GONE);

        // The listener is replaced on each error state and calls that state's retry action.
        errorView.setOnRetryButtonClickListener(v -> value.getError().getRetryAction().invoke());
      } else {
        errorView.setVisibility(GONE);
        viewPager.setVisibility(VISIBLE);
      }
    }
  };
}
