/*
 * Contract for trackers with separate overloads for user properties and events; neither returns a
 * result, so callers learn nothing of what an implementation kept or dropped.
 */
package com.cydelix.mobile.android.core.common.tracking;

import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty;

public interface Tracker {
    void track(UserProperty userProperty);

    void track(Event event);
}
