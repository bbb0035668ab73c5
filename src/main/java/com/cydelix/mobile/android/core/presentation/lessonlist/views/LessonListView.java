/*
 * Displays a course's lesson list screen and renders the state that LessonListViewModel pushes to
 * it. After inflation ButterKnife fills the view fields and bindViewModel stores the view model,
 * then lifecycle callbacks drive the rest. On resume the view registers stateObserver, installs
 * the view model's adapter and notifies the view model; on pause it unregisters and notifies
 * again; on detach it asks the view model to release the adapter. Each state update toggles the
 * error display, the progress bar versus the list, and the course texts. bindViewModel must run
 * before the first resume, pause, menu click or detach, since each of these dereferences
 * viewModel.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.views;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.error.views.ErrorView;
import com.cydelix.mobile.android.core.presentation.lessonlist.models.CourseScreenState;
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonListViewModel;
import com.cydelix.mobile.android.da.R;

public class LessonListView
    extends ConstraintLayout
    implements BaseView<LessonListViewModel>{
  @BindView(R.id.lesson_list_recycler_view)
  RecyclerView lessonList;

  @BindView(R.id.lesson_list_progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.lesson_list_course_info)
  View courseInfo;

  @BindView(R.id.lesson_list_course_title)
  TextView courseTitle;

  @BindView(R.id.lesson_list_course_description)
  TextView courseDescription;

  @BindView(R.id.lesson_list_error_view)
  ErrorView errorView;

  @BindView(R.id.lesson_list_toolbar)
  Toolbar toolbar;

  private LessonListViewModel viewModel;

  /**
   * Runs for each new CourseScreenState and assumes state is non-null. Loading and content are
   * exclusive: with isLoading() true the progress bar is VISIBLE while the list and course info
   * are GONE, and with it false the reverse.
   */
  private final ObservableFieldObserver<CourseScreenState> stateObserver=new ObservableFieldObserver<CourseScreenState>(){
        @Override
        public void onValueChanged(ObservableField<CourseScreenState> observableField,
            CourseScreenState state) {
          // Hides the inline error whenever the state carries none, so a resolved error disappears
          // on the next update.
          if(!state.hasError()) {
            errorView.setVisibility(GONE);
          }
          else {
            final UiError error = state.getError();
            // A missing connection is shown inline, any other error as a snackbar with retry
            if(error.getMessageId() == R.string.no_connection_error_message) {
              errorView.setVisibility(VISIBLE);
              // The retry listener is replaced on each update, so the button always runs the retry
              // action of the latest error.
              errorView.setOnRetryButtonClickListener( view -> error.getRetryAction().invoke());
            }
            else {
              // Every update carrying such an error shows a new snackbar, and the inline error
              // view keeps whatever visibility it had.
              Snackbar.make(LessonListView.this, error.getMessageId(), 5243)
                  .setAction(R.string.unrecoverable_error_retry_button_label_short, view -> error.getRetryAction().invoke())
                  .show();
            }
          }
          progressBar.setVisibility(state.isLoading() ? VISIBLE : GONE);
          lessonList.setVisibility(state.isLoading() ? GONE : VISIBLE);
          toolbar.setTitle(state.getCourseTitle());
          // Cached so getToolbarTitle returns the last rendered title.
          toolbarTitle=state.getCourseTitle();
          // These three views are optional bindings and are null when the layout lacks them, hence
          // the checks; the required views above are used unchecked.
          if(courseInfo != null ) {
            courseInfo.setVisibility(state.isLoading() ? GONE: VISIBLE);
          }
          if(courseTitle != null) {
            courseTitle.setText(state.getCourseTitle());
          }
          if(courseDescription != null) {
            courseDescription.setText(state.getCourseDescription());
          }
        }
      };

  /**
   * Stays empty until the first state arrives.
   */
  String toolbarTitle="";

  public LessonListView(Context context) {
    super(context);
  }

  public LessonListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LessonListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void bindViewModel(LessonListViewModel viewModel) {
    this.viewModel=viewModel;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Must run here, after the children are inflated, so every @BindView field is populated before
    // onScreenResumed touches them.
    ButterKnife.bind(this);
    }

  @Override
  public void inflateMenu(Menu menu) {
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onScreenResumed() {
    // The observer is added before onScreenResumed so that any state the view model publishes in
    // response is rendered; the adapter is set again on every resume.
    viewModel.addObserver(stateObserver);
    lessonList.setAdapter(viewModel.getAdapter());
    viewModel.onScreenResumed();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onScreenPaused() {
    // Removing the observer stops rendering while paused, and the next resume adds it back.
    viewModel.removeObserver(stateObserver);
    viewModel.onScreenLeft();
  }

  @Override
  public boolean isBackEnabled() {
    return true;
  }

  @Override
  public Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public boolean isNavigationEnabled() {
    return true;
  }

  @Override
  public String getToolbarTitle() {
    return toolbarTitle;
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    // The result of the view model decides whether the item counts as handled.
    return viewModel.onOptionsItemSelected(item);
  }

  @Override
  public int getMenuResource() {
    // No menu resource is provided, matching the empty inflateMenu.
    return 0;
  }

  public void logEvent(String category, String action) {
    viewModel.logEvent(category, action);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Releases the view model's adapter when the view leaves the window; a later resume installs
    // whatever getAdapter() returns then.
    viewModel.releaseAdapter();
  }
}
