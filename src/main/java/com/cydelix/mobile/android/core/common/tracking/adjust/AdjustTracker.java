/*
 * Marker type extending Tracker with no extra methods, implemented by AdjustTrackerImpl.
 */
package com.cydelix.mobile.android.core.common.tracking.adjust;

import com.cydelix.mobile.android.core.common.tracking.Tracker;

public interface AdjustTracker extends Tracker {
}
