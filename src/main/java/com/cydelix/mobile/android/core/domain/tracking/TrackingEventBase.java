/*
 * Shared base for the trackers. A subclass names an event type, and createEvent builds an
 * analytics event from it plus the app, device and clock data. Subclasses add fields, then pass
 * the event to trackEvent, which fills the remaining defaults from the language use case and the
 * auth service.
 */
package com.cydelix.mobile.android.core.domain.tracking;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.EventFactory;
import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.EventDefaults;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import io.reactivex.Single;

public abstract class TrackingEventBase {
    protected final LanguageCombinationUseCase analyticsService;
    protected final AuthService languageSource;
    protected final UserAgentBuilder appInfo;
    protected final DeviceIdentifier deviceInfo;
    protected final Clock userInfo;

    public TrackingEventBase(LanguageCombinationUseCase analyticsService, AuthService languageSource, UserAgentBuilder appInfo, DeviceIdentifier deviceInfo, Clock userInfo) {
        this.analyticsService = analyticsService;
        this.languageSource = languageSource;
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        this.userInfo = userInfo;
    }

    /**
     * Read on every createEvent call rather than stored at construction.
     */
    protected abstract int getEventType();

    protected Event createEvent(String eventName) {
        return EventFactory.analyticsEvent(userInfo, eventName, getEventType(), appInfo, deviceInfo);
    }

    protected Single<Event> trackEvent(Event event){
        // Returns a Single. Nothing reaches a tracker until a caller subscribes and forwards the
        // result, as the subclasses' send methods do.
        return EventDefaults.fillDefaults(analyticsService, languageSource, event);
    }
}
