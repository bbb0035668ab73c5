/*
 * Marks trackers that forward events to Facebook app events.
 */
package com.cydelix.mobile.android.core.common.tracking.facebook;

import com.cydelix.mobile.android.core.common.tracking.Tracker;

public interface FacebookTracker extends Tracker {
}
