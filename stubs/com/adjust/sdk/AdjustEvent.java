/*
 * Stand-in for the Adjust SDK's AdjustEvent, which is not served. Only the members the app calls;
 * it holds the values it is given.
 */
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {

  private final String eventToken;
  private final Map<String, String> callbackParameters = new LinkedHashMap<>();
  private String orderId;
  private Double revenue;
  private String currency;

  public AdjustEvent(String eventToken) {
    this.eventToken = eventToken;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setRevenue(double revenue, String currency) {
    this.revenue = revenue;
    this.currency = currency;
  }

  public void addCallbackParameter(String key, String value) {
    callbackParameters.put(key, value);
  }

  @Override
  public String toString() {
    return eventToken + " order=" + orderId + " revenue=" + revenue + " " + currency + " "
        + callbackParameters;
  }
}
