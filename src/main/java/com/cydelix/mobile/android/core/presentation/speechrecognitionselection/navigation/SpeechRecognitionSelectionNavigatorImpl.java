/*
 * Launches SpeechRecognitionSelectionActivity for a result from the given lesson parameters.
 * accept checks the required fields and copies them into an Intent as extras. It adds optional
 * fields only when they hold a value, then starts the Intent through the caller's ActivityHost.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.navigation;

import android.content.Intent;

import com.cydelix.mobile.android.core.appbase.host.ActivityHost;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.lessonplayer.demo.LessonPlayerParams;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.screens.SpeechRecognitionSelectionActivity;

public class SpeechRecognitionSelectionNavigatorImpl implements SpeechRecognitionSelectionNavigator {
    SpeechRecognitionSelectionNavigatorImpl() {
    }

    @Override
    public void accept(LessonPlayerParams params) {
        // If any of these four values is missing, an IllegalArgumentException is thrown before an
        // Intent is built, so the screen never starts with partial required data.
        if (params == null) {
            throw new IllegalArgumentException("Cannot start speech recognition selection without arguments");
        }
        if (params.getTutorial() == null) {
            throw new IllegalArgumentException("Cannot start speech recognition selection without a tutorial");
        }
        if (params.getActivityHost() == null) {
            throw new IllegalArgumentException("Cannot start speech recognition selection without a proper calling context");
        }
        if (params.getSessionType() == null) {
            throw new IllegalArgumentException("Cannot start speech recognition selection without a proper session type");
        }
        final ActivityHost caller = params.getActivityHost();
        // Load data and the completion flag are written without null checks. The extra keys are
        // plain strings, so renaming one on either side breaks the hand-off without a compile
        // error.
        Intent intent = new Intent(caller.getContext(), SpeechRecognitionSelectionActivity.class)
                .putExtra("com.cydelix.mobile.android.TUTORIAL", params.getTutorial())
                .putExtra("com.cydelix.mobile.android.session.type", params.getSessionType())
                .putExtra("com.cydelix.mobile.android.load.data", params.getLoadData())
                .putExtra("com.cydelix.mobile.android.lesson_not_completed_yet", params.isLessonNotCompletedYet())
                ;
        // A null or empty string leaves its key out of the Intent entirely rather than storing an
        // empty extra, so readers must treat each of these four as possibly absent.
        if (!StringUtils.isNullOrEmpty(params.getCourseUuid())) {
            intent.putExtra("com.cydelix.mobile.android.course.uuid", params.getCourseUuid());
        }
        if (!StringUtils.isNullOrEmpty(params.getLessonIncludeId())) {
            intent.putExtra("com.cydelix.mobile.android.LESSON_INCLUDE_ID", params.getLessonIncludeId());
        }
        if (!StringUtils.isNullOrEmpty(params.getLessonId())) {
            intent.putExtra("com.cydelix.mobile.android.lesson.id", params.getLessonId());
        }
        if (!StringUtils.isNullOrEmpty(params.getLessonTitle())) {
            intent.putExtra("com.cydelix.mobile.android.lesson.title", params.getLessonTitle());
        }
        if (params.getAlphabet() != null) {
            intent.putExtra("com.cydelix.mobile.android.alphabet", params.getAlphabet());
        }
        // The result returns to the ActivityHost under request code 64206, so its result handling
        // must check for that same code.
        caller.startActivityForResult(intent, 64206);
    }
}
