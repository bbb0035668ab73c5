package com.cydelix.mobile.android.core.domain.events;

/**
 * What a lesson player session plays: a course lesson, a vocabulary review or the demo lesson.
 */
public enum SessionType {
    /**
     * Each value has its own branch in DeepLinkFeature; a new value would do nothing there until
     * it is added to that switch.
     */
    LESSON,
    REVIEW,
    DEMO
}
