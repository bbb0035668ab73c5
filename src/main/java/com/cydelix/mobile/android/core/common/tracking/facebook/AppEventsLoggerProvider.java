/*
 * Supplies the Facebook SDK event logger that tracking code writes through.
 */
package com.cydelix.mobile.android.core.common.tracking.facebook;

import com.facebook.appevents.AppEventsLogger;

public interface AppEventsLoggerProvider {

    AppEventsLogger getAppEventsLogger();
}
