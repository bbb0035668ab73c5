/*
 * Runs a flush when executed as an action. With an EventFlusher behind it, each run cancels and
 * restarts the 60-second upload schedule.
 */
package com.cydelix.mobile.android.core.common.tracking.flush;

import com.cydelix.mobile.android.core.common.tracking.Flushable;

public class TrackingServiceImpl implements TrackingService {
  /*
   * Variables
   */
  final private Flushable flushable;

  /*
   * Constructor
   */
  TrackingServiceImpl(Flushable flushable) {
    this.flushable = flushable;
  }

  @Override
  public void run() {
    flushable.flush();
  }

}
