/*
 * Sends login analytics events. Each of the three LoginTrackingCallbacks maps to one event name:
 * login:selected, login:success and login:failure. That name and the provider's name go into an
 * event built by TrackingEventBase, using the language, auth, user-agent, device and clock
 * dependencies passed to super. The result is handed to the Tracker asynchronously. Failures are
 * only logged, so callers never see tracking errors.
 */
package com.cydelix.mobile.android.core.presentation.login.tracking;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.tracking.TrackingEventBase;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.base.analytics.AccountProvider;

import io.reactivex.schedulers.Schedulers;

public class LoginTracker extends TrackingEventBase implements LoginTrackingCallbacks {

    private final Tracker eventTracker;

    LoginTracker(
            Tracker eventTracker,
            LanguageCombinationUseCase langCombUseCase,
            AuthService authService,
            UserAgentBuilder uaBuilder,
            DeviceIdentifier deviceIdentifier,
            Clock clock) {

        // The five base dependencies go to TrackingEventBase; only the Tracker is kept here, for
        // delivering finished events.
        super(langCombUseCase, authService, uaBuilder, deviceIdentifier, clock);
        this.eventTracker = eventTracker;
    }

    @Override
    public void onLoginSelected(AccountProvider provider) {
        trackLoginEvent("login:selected", provider);
    }

    @Override
    public void onLoginSuccess(AccountProvider provider) {
        trackLoginEvent("login:success", provider);
    }

    @Override
    public void onLoginFailure(AccountProvider provider) {
        trackLoginEvent("login:failure", provider);
    }

    @Override
    protected int getEventType() {
        // A constant for this tracker, the same for all three login event names.
        return 3;
    }

    @SuppressLint("CheckResult")
    private void trackLoginEvent(String eventName, AccountProvider provider) {
        // For example, onLoginFailure(p) builds a login:failure event whose provider field is
        // p.getProviderName(), and a null provider throws right here on the caller's thread. The
        // subscription runs on the io scheduler, so the call returns at once. The Disposable is
        // dropped, which is why CheckResult is suppressed, and so the send cannot be cancelled.
        trackEvent(createEvent(eventName).put("provider", provider.getProviderName()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(eventTracker::track, throwable -> logTrackingError(eventName, throwable));
    }

    /**
     * Declared to throw Exception to fit RxJava 2's Consumer signature for the error callback; it
     * only logs, tagged with the event name.
     */
    private static void logTrackingError(String eventName, final Throwable throwable) throws Exception {
        timber.log.Timber.e(throwable, "Failed to track event %s", eventName);
    }

}
