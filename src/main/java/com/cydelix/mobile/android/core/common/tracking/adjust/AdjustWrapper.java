/*
 * Thin seam over the static Adjust SDK calls, so trackers depend on an interface rather than on
 * static methods.
 */
package com.cydelix.mobile.android.core.common.tracking.adjust;

import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

public interface AdjustWrapper {
  void initialize(AdjustConfig config);

  AdjustEvent createEvent(String eventName);

  void trackEvent(AdjustEvent event);
}
