/*
 * Receives the event name when an EventLimitTask check passes, on the main thread.
 */
package com.cydelix.rateus;

public interface LimitPassedCallback {
    void onLimitPassed(String eventName);
}
