/*
 * Declares one callback for opening a lesson, taking its payload plus four strings, a Characters
 * value and three booleans, all passed by position.
 */
package com.cydelix.mobile.android.core.presentation.home;

import com.cydelix.mobile.android.core.data.entities.Characters;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;

public interface HomeNavigator {
    void openLesson(LessonPayload lessonPayload, String firstValue, String secondValue, String thirdValue, String fourthValue, Characters characters, boolean firstFlag, boolean secondFlag, boolean thirdFlag);
}
