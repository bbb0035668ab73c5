/*
 * Creates Facebook event loggers bound to one Android context, and switches on SDK debug output
 * and app-event logging when the provider is built.
 */
package com.cydelix.mobile.android.core.common.tracking.facebook;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;

public class DefaultAppEventsLoggerProvider implements AppEventsLoggerProvider {

    private final Context context;

    DefaultAppEventsLoggerProvider(Context context) {
        this.context = context;
        // These SDK settings are process-wide, so every construction turns them on again for all
        // loggers.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }

    @Override
    public AppEventsLogger getAppEventsLogger() {
        return AppEventsLogger.newLogger(context);
    }
}
