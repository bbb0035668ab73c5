/*
 * Forwards selected app events to the Adjust SDK through an AdjustWrapper. The constructor
 * initializes the SDK with the given config. track(Event) maps known event names to a helper, and
 * each helper takes its Adjust event token from a string resource. The helper builds the event
 * with the shared callback parameters from createAdjustEvent, adds any extras of its own and sends
 * it through the wrapper. User properties are not forwarded.
 */
package com.cydelix.mobile.android.core.common.tracking.adjust;

import android.content.Context;

import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.cydelix.mobile.android.core.common.tracking.R;
import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty;

public class AdjustTrackerImpl implements AdjustTracker {

  private final Context context;
  private final AdjustWrapper adjustWrapper;

  AdjustTrackerImpl(Context context, AdjustWrapper adjustWrapper, AdjustConfig config) {
    this.context = context;
    this.adjustWrapper = adjustWrapper;
    // Runs once per tracker instance inside the constructor, so the SDK is set up with this config
    // before any event can be tracked.
    adjustWrapper.initialize(config);
  }

  @Override
  public void track(Event event) {

    // Names not listed here fall through and are dropped without error. "app:launch" and
    // "app:install" both map to the same launch event.
    switch (event.getName()) {
      case "app:launch":
        trackLaunch(event);
        break;
      case "registration:success":
        trackRegistration(event);
        break;
      case "app:install":
        trackLaunch(event);
        break;
      case "in_app_purchase:success":
        trackPurchaseSuccess(event);
        break;
      case "in_app_purchase:payment_view_entered":
        trackPurchaseEntered(event);
        break;
      case "in_app_purchase:period_selected":
        trackPurchaseOption(event);
        break;
      case "mobile:onboarding:started":
        trackFunnelStarted(event);
        break;
      case "mobile:onboarding:language:selected":
        trackLanguageSelected(event);
        break;
      case "mobile:demo_lesson:started:start":
        trackDemoStarted(event);
        break;
      case "mobile:demo_lesson:ended:finish":
        trackDemoFinished(event);
        break;
    }

  }

  /**
   * User properties are not sent to Adjust; this method does nothing.
   */
  @Override
  public void track(UserProperty userProperty) {

  }

  /**
   * This helper and the next five send only the shared parameters and differ just in the string
   * resource that supplies the Adjust event token.
   */
  private void trackLanguageSelected(Event event) {
    AdjustEvent adjustEvent =
        createAdjustEvent(context.getString(R.string.adjust_language_selected), event);
    adjustWrapper.trackEvent(adjustEvent);
  }

  private void trackDemoFinished(Event event) {
    AdjustEvent adjustEvent = createAdjustEvent(context.getString(R.string.adjust_demo_finished), event);
    adjustWrapper.trackEvent(adjustEvent);
  }

  private void trackDemoStarted(Event event) {
    AdjustEvent adjustEvent = createAdjustEvent(context.getString(R.string.adjust_demo_started), event);
    adjustWrapper.trackEvent(adjustEvent);
  }

  private void trackFunnelStarted(Event event) {
    AdjustEvent adjustEvent = createAdjustEvent(context.getString(R.string.adjust_funnel_started), event);
    adjustWrapper.trackEvent(adjustEvent);
  }

  private void trackPurchaseEntered(Event event) {
    AdjustEvent adjustEvent =
        createAdjustEvent(context.getString(R.string.adjust_purchase_entered), event);
    adjustWrapper.trackEvent(adjustEvent);
  }

  private void trackPurchaseOption(Event event) {
    AdjustEvent adjustEvent =
        createAdjustEvent(context.getString(R.string.adjust_purchase_option), event);
    adjustWrapper.trackEvent(adjustEvent);
  }

  private void trackPurchaseSuccess(Event event) {
    AdjustEvent adjustEvent =
        createAdjustEvent(context.getString(R.string.adjust_purchase_success), event);
    // The order id, currency and price are read from the payload as strings.
    adjustEvent.setOrderId(event.getString("orderId"));
    String currency = event.getString("currency");
    String price = event.getString("price");
    // The price must parse as a decimal: "4.99" gives revenue 4.99 in the payload currency. A
    // non-numeric price throws NumberFormatException here, before trackEvent, so the event is
    // never sent.
    adjustEvent.setRevenue(Double.parseDouble(price), currency);
    // getInt returns an object here and its text form is sent, so 12 becomes "12".
    adjustEvent.addCallbackParameter("period", event.getInt("period").toString());
    adjustEvent.addCallbackParameter("currency", currency);
    // Revenue is also sent as a callback parameter, using the original unparsed price string.
    adjustEvent.addCallbackParameter("revenue", price);
    adjustWrapper.trackEvent(adjustEvent);
  }

  private void trackRegistration(Event event) {
    AdjustEvent adjustEvent =
        createAdjustEvent(context.getString(R.string.adjust_register), event);
    // Registration adds only the sign-up provider on top of the shared parameters.
    adjustEvent.addCallbackParameter("provider", event.getString("provider"));
    adjustWrapper.trackEvent(adjustEvent);
  }

  private void trackLaunch(Event event) {
    AdjustEvent adjustEvent =
        createAdjustEvent(context.getString(R.string.adjust_launch), event);
    // Launch and install events both add the payload's "type" value.
    adjustEvent.addCallbackParameter("type", event.getString("type"));
    adjustWrapper.trackEvent(adjustEvent);
  }

  private AdjustEvent createAdjustEvent(String eventName, Event event) {
    AdjustEvent adjustEvent = adjustWrapper.createEvent(eventName);
    // Every Adjust event gets these shared parameters, and each key is read whether or not the
    // payload contains it.
    adjustEvent.addCallbackParameter("locale", event.getString("locale"));
    adjustEvent.addCallbackParameter("learn_language_alpha3", event.getString("learn_language_alpha3"));
    adjustEvent.addCallbackParameter("custom_created_at", event.getCreatedAt());
    adjustEvent.addCallbackParameter("meta_udid", event.getString("meta_udid"));
    // The value is read from the payload key "user_agent" but sent under the name
    // "meta_user_agent".
    adjustEvent.addCallbackParameter("meta_user_agent", event.getString("user_agent"));
    // Unlike the fields above, uuid is added only when the payload actually contains that key.
    if (event.getPayload().containsKey("uuid")) {
      adjustEvent.addCallbackParameter("uuid", event.getString("uuid"));
    }
    return adjustEvent;
  }

}
