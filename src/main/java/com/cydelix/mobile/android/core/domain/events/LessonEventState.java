package com.cydelix.mobile.android.core.domain.events;

/**
 * The point of a lesson player session that an AppEventType reports.
 */
public enum LessonEventState {
    /**
     * The only state; DeepLinkFeature acts on it alone.
     */
    FINISHED
}
