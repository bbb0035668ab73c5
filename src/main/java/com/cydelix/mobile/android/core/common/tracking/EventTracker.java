/*
 * Adds no methods to Tracker; FilteringEventTracker implements it.
 */
package com.cydelix.mobile.android.core.common.tracking;

public interface EventTracker extends Tracker {
}
