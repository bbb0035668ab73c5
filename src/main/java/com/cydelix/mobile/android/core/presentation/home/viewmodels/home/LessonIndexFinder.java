package com.cydelix.mobile.android.core.presentation.home.viewmodels.home;

import com.cydelix.mobile.android.core.domain.models.LessonContextModel;

import java.util.List;

/**
 * Picks the pager start position from a lesson list.
 */
class LessonIndexFinder {
    // Find the index that matches the given progress handle or return the fallback value; an empty list gives 0
    static int findLessonIndex(List<LessonContextModel> lessons, String progressHandle, int fallback) {
        int size = lessons.size();
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                if (lessons.get(i).getLesson().getIncludeId().equals(progressHandle)) {
                    return i;
                }
            }
            return fallback;
        }
        return 0;
    }

    // Find the first index that isn't completed yet or return the last index; an empty list gives 0
    static int findFirstIncomplete(List<LessonContextModel> lessons) {
        final int size = lessons.size();
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                if (!lessons.get(i).getLesson().isCompleted()) {
                    return i;
                }
            }
            return size - 1;
        }
        return 0;
    }
}
