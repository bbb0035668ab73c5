/*
 * Gives a consumer of LessonListArgs its own type, with no members added.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.d;

import com.cydelix.mobile.android.core.common.command.Consumer;

public interface LessonListCommand extends Consumer<LessonListArgs> {

}
