/*
 * Filters tracking events before EventFileStore saves them: user properties are dropped, launch
 * and onboarding-start events are skipped, and device fields plus some per-event payload keys are
 * removed from the rest.
 */
package com.cydelix.mobile.android.core.common.tracking;

import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty;

public class FilteringEventTracker implements EventTracker {

    private EventFileStore store;

    public FilteringEventTracker(final EventFileStore store) {
        this.store = store;
    }

    @Override
    public void track(final UserProperty userProperty) {
        // user properties are not tracked
    }

    @Override
    public void track(final Event event) {
        if (isIgnored(event)) return;

        // sanitize removes keys from the caller's own payload and returns that same event, so the
        // caller sees the removals too.
        final Event sanitized = sanitize(event);
        store.saveEvent(sanitized);
    }

    private Event sanitize(final Event event) {
        // These two keys are removed from every event that is not skipped, whatever its name.
        event.getPayload().remove("user_agent");
        event.getPayload().remove("meta_udid");

        // A switch on a String throws NullPointerException when getName() is null; names not
        // listed keep everything except the two device fields.
        switch (event.getName()) {
            case "lesson:started:start":
                event.getPayload().remove("lesson_title");
                break;
            case "lesson:ended:finish":
                event.getPayload().remove("lesson_title");
                break;
            case "in_app_purchase:success":
                event.getPayload().remove("orderId");
                event.getPayload().remove("currency");
                event.getPayload().remove("price");
                break;
            case "app:install":
                event.getPayload().remove("type");
                break;
        }
        return event;
    }

    /**
     * Exact, case-sensitive match: "app:launch" is skipped while "App:Launch" is saved.
     */
    private boolean isIgnored(final Event event) {
        switch (event.getName()) {
            case "app:launch":
            case "mobile:onboarding:started":
                return true;
            default:
                return false;
        }
    }
}
