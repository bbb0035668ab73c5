/*
 * Sets the Images field of a CourseOverviewListScreen directly; a null screen makes this throw
 * NullPointerException.
 */
package com.cydelix.mobile.android.core.presentation.courseoverview.screens;

import com.cydelix.mobile.android.core.common.media.utils.Images;

public final class CourseOverviewInjector {
    public static void injectView(CourseOverviewListScreen view, Images images) {
        view.images = images;
    }
}
