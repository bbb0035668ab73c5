/*
 * Passes each call straight to the Adjust SDK and keeps no state. initialize runs Adjust.onCreate
 * with the config, createEvent builds an AdjustEvent from the token, and trackEvent hands the
 * event to Adjust.trackEvent.
 */
package com.cydelix.mobile.android.core.common.tracking.adjust;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

public class AdjustWrapperImpl implements AdjustWrapper {

  AdjustWrapperImpl() {

  }

  @Override
  public void initialize(AdjustConfig config) {
    Adjust.onCreate(config);
  }

  @Override
  public AdjustEvent createEvent(String eventName) {
    return new AdjustEvent(eventName);
  }

  @Override
  public void trackEvent(AdjustEvent event) {
    Adjust.trackEvent(event);
  }
}
