/*
 * Fills LessonListView's view fields by looking them up in an inflated view, and clears them again
 * on unbind. Required views throw if they are missing or of the wrong type. courseTitle,
 * courseDescription and courseInfo are left null when absent, which is why LessonListView
 * null-checks those three.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.views;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydelix.mobile.android.core.presentation.error.views.ErrorView;
import com.cydelix.mobile.android.da.R;

public class LessonListView_ViewBinding
    implements Unbinder{
  private LessonListView target;

  public LessonListView_ViewBinding(LessonListView target, View view) {
    this.target = target;

    // Required lookups fail with an exception whose message includes the field description passed
    // here.
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.lesson_list_toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.lesson_list_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.lessonList = Utils.findRequiredViewAsType(view, R.id.lesson_list_recycler_view, "field 'lessonList'", RecyclerView.class);
    target.courseTitle = Utils.findOptionalViewAsType(view, R.id.lesson_list_course_title, "field 'courseTitle'", TextView.class);
    target.courseDescription = Utils.findOptionalViewAsType(view, R.id.lesson_list_course_description, "field 'courseDescription'", TextView.class);
    // Plain findViewById does no cast and yields null when the layout has no such id.
    target.courseInfo = view.findViewById(R.id.lesson_list_course_info);
    target.errorView = Utils.findRequiredViewAsType(view, R.id.lesson_list_error_view, "field 'errorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    LessonListView target = this.target;
    // A second unbind fails instead of clearing nothing, and target is nulled first so the binding
    // holds no reference to the view afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.lessonList = null;
    target.courseTitle = null;
    target.courseDescription = null;
    target.courseInfo = null;
    target.errorView = null;
  }
}
