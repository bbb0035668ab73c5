/*
 * Lesson card view whose setters only store collaborators, and nothing is wired until the view is
 * attached. On attach, the stored navigator and error consumer are handed to the view model, the
 * button gets the view model's click listener and the state observer is registered. Detaching
 * removes the observer and disposes the view model. All drawing happens in the observer, which
 * fills text, icons and progress from each state and reloads the background only when the image
 * URL changes.
 */
package com.cydelix.mobile.android.core.presentation.home.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydelix.mobile.android.audio.events.ImageDescriptor;
import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.domain.models.LessonContextModel;
import com.cydelix.mobile.android.core.domain.utils.ContextExtensionsKt;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;
import com.cydelix.mobile.android.core.presentation.home.download.LessonCellState;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.LessonCellViewModel;
import com.cydelix.mobile.android.core.uilibrary.SpinnerButton;
import com.cydelix.mobile.android.da.R;

import io.reactivex.functions.Consumer;

/**
 * One lesson card. It renders each LessonCellState the view model publishes, and the view
 * model must be set before the view is attached.
 */
public class HomeScreenPageView extends ConstraintLayout {

  /**
   * ButterKnife fills these fields in onFinishInflate, and they stay null before that, so nothing
   * may touch them earlier.
   */
  @BindView(R.id.home_screen_start_lesson_button)
  SpinnerButton lessonButton;

  @BindView(R.id.home_screen_lesson_title)
  TextView lessonTitle;

  @BindView(R.id.home_screen_page_lock_icon)
  View lockIcon;

  @BindView(R.id.home_screen_page_completed_icon)
  View completedIcon;

  @BindView(R.id.home_screen_page_course_title)
  TextView courseTitle;

  @BindView(R.id.home_screen_page_complete_lessons_text)
  TextView completeLessonsText;

  @BindView(R.id.home_screen_page_lesson_number_text)
  TextView lessonNumberText;

  @BindView(R.id.home_screen_page_lesson_description)
  TextView lessonDescription;

  @BindView(R.id.home_screen_page_background_image)
  ImageView lessonImageBackgroundImage;

  @BindView(R.id.home_screen_lesson_download_progress_bar)
  ProgressBar downloadProgressBar;

  private HomeNavigator lessonReadyCallbacks;

  private Consumer<UiError> networkErrorConsumer;

  private LessonCellViewModel viewModel;

  private Images imageLoader;
  /**
   * URL of the last image loaded. It is null until the first state arrives, so that first state
   * always triggers a load.
   */
  private String lastImageUrl;

  public HomeScreenPageView(Context context) {
    super(context);
  }

  public HomeScreenPageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HomeScreenPageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setViewModel(LessonCellViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public void setImageLoader(Images imageLoader) {
    this.imageLoader = imageLoader;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The layout editor preview has no view model, so wiring is skipped there.
    if (isInEditMode()) {
      return;
    }

    viewModel.addObserver(stateObserver);
    // The navigator and error consumer are read here, so setting them after attach has no effect
    // until the next attach.
    viewModel.setNavigator(lessonReadyCallbacks);
    viewModel.setErrorConsumer(networkErrorConsumer);

    lessonButton.setOnClickListener(viewModel.getButtonClickListener());

    // Called last, once the observer and callbacks are in place.
    viewModel.onAttachedToWindow();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    viewModel.removeObserver(stateObserver);
    // A view that is attached again registers the observer anew in onAttachedToWindow.
    viewModel.dispose();
  }

  public void setCourseOverview(LessonContextModel courseOverview) {
    // Needs the view model set first, since it calls into it directly.
    viewModel.with(courseOverview);
  }

  public void setOnLessonReadyCallBacks(HomeNavigator callbacks) {
    lessonReadyCallbacks = callbacks;
  }

  public void setOnNetworkErrorConsumer(Consumer<UiError> networkErrorConsumer) {
    this.networkErrorConsumer = networkErrorConsumer;
  }

  private final ObservableFieldObserver<LessonCellState> stateObserver = new ObservableFieldObserver<LessonCellState>() {
    @Override
    public void onValueChanged(ObservableField<LessonCellState> field,
            LessonCellState value) {
      lessonButton.setText(value.getButtonLabel());
      lessonTitle.setText(value.getTitle());
      courseTitle.setText(value.getCourseTitle());

      completedIcon.setVisibility(value.getCompletedVisibility());
      lockIcon.setVisibility(value.getLockVisibility());

      lessonDescription.setText(value.getLessonDescription());
      // The format string takes two values, for example 3 completed lessons out of 10.
      completeLessonsText.setText(getContext()
              .getString(R.string.home_screen_page_completed_lessons_text,
                              value.getCompletedLessons(),
                              value.getLessonCount()));

      lessonNumberText.setText(getContext()
              .getString(R.string.home_screen_page_lesson_number_text,
                      value.getLessonNumber()));

      // INVISIBLE rather than GONE keeps the bar's space in the layout when no download is
      // running.
      downloadProgressBar.setVisibility(value.isDownloading() ? View.VISIBLE : View.INVISIBLE);
      downloadProgressBar.setMax(value.getDownloadProgress().getMax());
      downloadProgressBar.setProgress(value.getDownloadProgress().getCurrent());

      // Only reload the background image when its URL has changed
      final String currentImageUrl = value.getImageUrl();
      // getImageUrl must not return null, since equals is called on it. The same URL arriving
      // twice in a row is loaded only once.
      if (!currentImageUrl.equals(lastImageUrl)) {
        imageLoader
                .load(ImageDescriptor.createThumbnail(currentImageUrl, ContextExtensionsKt.isTablet(getContext())))
                .onto(lessonImageBackgroundImage);
        lastImageUrl = currentImageUrl;
      }
    }
  };
}
