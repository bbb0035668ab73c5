/*
 * Member injector that assigns the given Images to the screen's images field.
 */
package com.cydelix.mobile.android.core.presentation.course.screen;

import com.cydelix.mobile.android.core.common.media.utils.Images;

public final class CourseMediaInjector {

    public static void injectMediaController(CourseListScreen injectable, Images images) {
        injectable.images = images;
    }
}
