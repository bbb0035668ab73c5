/*
 * Fragment for the lesson list screen. newInstance stores the course overview id and course id as
 * string arguments, and onCreateView reads them back to log an event on the LessonListView. The
 * other overrides set the screen name, keep the bottom bar visible with the courses item selected,
 * and name the layout.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.e;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonListViewModel;
import com.cydelix.mobile.android.core.presentation.lessonlist.views.LessonListView;
import com.cydelix.mobile.android.da.R;

/**
 * Displays the list of lessons for a course overview in a course.
 *
 */
public class LessonListFragment extends BaseFragment<LessonListViewModel> {

    public static LessonListFragment newInstance(String courseOverviewId, String courseId) {

        // The keys written here must match the ones onCreateView reads; a mismatch yields null ids
        // in the logged event.
        Bundle arg = new Bundle();
        arg.putString("course.overview.id", courseOverviewId);
        arg.putString("course.id", courseId);
        LessonListFragment lessonListFragment = new LessonListFragment();
        lessonListFragment.setArguments(arg);
        return lessonListFragment;
    }

    @Override
    public String getScreenName() {
        return "LessonList";
    }

    @Override
    protected int getBottomNavigationBarVisibility() {
        return View.VISIBLE;
    }

    @Override
    protected int getBottomNavigationBarSelectedItem() {
        return R.id.action_courses;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast holds only if the view from the base class is a LessonListView; any other view
        // throws ClassCastException.
        LessonListView view = (LessonListView) super.onCreateView(inflater, container, savedInstanceState);
        // A fragment created without newInstance has no arguments and fails here with a
        // NullPointerException.
        view.logEvent(getArguments().getString("course.overview.id"), getArguments().getString("course.id"));
        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lesson_list;
    }
}
