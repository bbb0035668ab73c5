/*
 * Command that opens the lesson list screen: accept builds a LessonListFragment from the course
 * overview id and course id in its arguments and hands it to the navigator.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.d;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.lessonlist.e.LessonListFragment;

public class NavigateToLessonListCommand implements LessonListCommand {

    private final Navigator navigator;

    NavigateToLessonListCommand(Navigator navigator) {
        super();
        this.navigator = navigator;
    }

    @Override
    public void accept(LessonListArgs args) {
        // Null arguments are rejected with IllegalArgumentException rather than opening a screen
        // with no ids.
        if (args != null) {
            navigator.show(LessonListFragment.newInstance(args.getCourseOverviewId(), args.getCourseId()));
        } else {
            throw new IllegalArgumentException("Cannot execute command without a course overview id and a course id. "
                    + "Please supply them in the arguments");
        }
    }
}
