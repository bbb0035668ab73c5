/*
 * Translates the app's own tracking events into Facebook app events. track matches the event name
 * and picks either a Facebook event name or the purchase path, then adds name-specific parameters
 * to a fresh Bundle. buildParameters then adds shared fields such as locale, languages, creation
 * time and device details before the logger sends the event. A new logger is requested from the
 * provider for every event, so no logger is held between calls.
 */
package com.cydelix.mobile.android.core.common.tracking.facebook;

import android.os.Bundle;

import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookTrackerImpl implements FacebookTracker {

    private AppEventsLoggerProvider loggerProvider;

    FacebookTrackerImpl(AppEventsLoggerProvider loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public void track(UserProperty userProperty) {
    }

    @Override
    public void track(Event event) {
        // Names not listed here are not logged at all, and a null name throws NullPointerException
        // from the string switch.
        switch (event.getName()) {
            case "registration:success": {
                logEventWithProvider(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, event);
                break;
            }
            case "login:success": {
                logEventWithProvider(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, event);
                break;
            }
            case "in_app_purchase:success": {
                logPurchase(event);
                break;
            }
            case "app:install": {
                logSimpleEvent("app_install", event);
                break;
            }
            case "app:launch": {
                logSimpleEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP, event);
                break;
            }
            case "mobile:demo_lesson:ended:finish": {
                logSimpleEvent("fb_mobile_tutorial_completion", event);
                break;
            }
        }
    }

    private void logSimpleEvent(String event, Event trackevent) {
        logEvent(event, trackevent, new Bundle());
    }

    private void logEvent(String event, Event trackEvent, Bundle parameters) {
        AppEventsLogger logger = loggerProvider.getAppEventsLogger();
        logger.logEvent(event, buildParameters(trackEvent, parameters));
    }

    /**
     * Fills the caller's bundle in place and returns that same object. uuid is copied only when
     * the payload holds that key, while the other fields are always written with whatever
     * getString returns.
     */
    private Bundle buildParameters(Event trackEvent, Bundle parameters) {
        parameters.putString("locale", trackEvent.getString("locale"));
        parameters.putString("learn_language_alpha3", trackEvent.getString("learn_language_alpha3"));
        parameters.putString("reference_language_alpha3", trackEvent.getString("locale"));
        parameters.putString("custom_created_at", trackEvent.getCreatedAt());
        parameters.putString("meta_udid", trackEvent.getString("meta_udid"));
        parameters.putString("meta_user_agent", trackEvent.getString("user_agent"));
        if (trackEvent.getPayload().containsKey("uuid")) {
            parameters.putString("uuid", trackEvent.getString("uuid"));
        }
        return parameters;
    }

    private void logEventWithProvider(String event, Event trackEvent) {
        Bundle params = new Bundle();
        // The provider value goes under both a plain method key and the SDK's registration-method
        // key.
        params.putString("method", trackEvent.getString("provider"));
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, trackEvent.getString("provider"));
        logEvent(event, trackEvent, params);
    }

    private void logPurchase(Event trackEvent) {
        String priceProperty = trackEvent.getString("price");
        // A price that BigDecimal cannot parse throws NumberFormatException, and an unknown
        // currency code makes Currency.getInstance throw IllegalArgumentException, both before
        // anything is logged.
        BigDecimal price = new BigDecimal(priceProperty);
        String currencyProperty = trackEvent.getString("currency");
        Currency currency = Currency.getInstance(currencyProperty);

        Bundle parameters = new Bundle();
        // Period is optional: it is added only when getInt returns a non-null value, so a null
        // period leaves the key out rather than writing zero.
        Integer period = trackEvent.getInt("period");
        if (period != null) {
            parameters.putInt("period", period);
        }
        parameters.putString("currency", currencyProperty);
        parameters.putString("price", priceProperty);
        AppEventsLogger logger = loggerProvider.getAppEventsLogger();
        // Amount and currency go to logPurchase as typed values, while the original strings are
        // also kept as parameters.
        logger.logPurchase(price, currency, buildParameters(trackEvent, parameters));
    }
}
