/*
 * Binds HomeScreenPageView's fields. The constructor looks each id up under the given source view
 * and assigns the match to the target's package-visible field. The quoted field names serve only
 * the error raised when a required view is missing.
 */
package com.cydelix.mobile.android.core.presentation.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.core.uilibrary.SpinnerButton;
import com.cydelix.mobile.android.da.R;

public class HomeScreenPageView_ViewBinding implements Unbinder {

  private HomeScreenPageView target;

  /**
   * Every lookup runs against source, so all ten ids must be present in the inflated layout.
   */
  public HomeScreenPageView_ViewBinding(HomeScreenPageView target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts, so the view in the layout must be of the field's type,
    // here SpinnerButton.
    target.lessonButton = Utils.findRequiredViewAsType(source, R.id.home_screen_start_lesson_button,
        "field 'lessonButton'", SpinnerButton.class);
    target.lessonTitle = Utils.findRequiredViewAsType(source, R.id.home_screen_lesson_title, "field 'lessonTitle'",
        TextView.class);
    target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.home_screen_lesson_download_progress_bar,
        "field 'downloadProgressBar'", ProgressBar.class);
    target.lessonImageBackgroundImage = Utils.findRequiredViewAsType(source, R.id.home_screen_page_background_image,
        "field 'lessonImageBackgroundImage'", ImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.home_screen_page_course_title, "field "
        + "'courseTitle'", TextView.class);
    target.completeLessonsText = Utils.findRequiredViewAsType(source, R.id.home_screen_page_complete_lessons_text,
        "field 'completeLessonsText'", TextView.class);
    // The two icons are typed as plain View, so the untyped lookup is enough.
    target.lockIcon = Utils.findRequiredView(source, R.id.home_screen_page_lock_icon, "field 'lockIcon'");
    target.completedIcon = Utils.findRequiredView(source, R.id.home_screen_page_completed_icon, "field 'completedIcon'");
    target.lessonNumberText = Utils.findRequiredViewAsType(source, R.id.home_screen_page_lesson_number_text,
        "field 'lessonNumberText'", TextView.class);
    target.lessonDescription = Utils.findRequiredViewAsType(source, R.id.home_screen_page_lesson_description,
        "field 'lessonDescription'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
