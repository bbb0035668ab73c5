/*
 * Fans each tracking call out to a list of trackers, in list order. Each tracker gets its own
 * clone of an event, while a user property is passed to all of them as the same instance.
 */
package com.cydelix.mobile.android.core.common.tracking;

import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty;

import java.util.ArrayList;
import java.util.List;

public class CompositeTracker implements Tracker {

  private final List<Tracker> trackers;
  
  CompositeTracker(List<Tracker> trackers) {
    // A null list becomes an empty one, so the loops need no null check; a non-null list is kept
    // as given, not copied.
    this.trackers = trackers == null ? new ArrayList<>() : trackers;
  }
  
  @Override
  public void track(Event event) {
    for (Tracker tracker : trackers) {
      // Cloning per tracker means a tracker that edits its event does not change what later
      // trackers receive.
      tracker.track(event.clone());
    }
  }

  @Override
  public void track(UserProperty userProperty) {
    for (Tracker tracker : trackers) {
      tracker.track(userProperty);
    }

  }

}
