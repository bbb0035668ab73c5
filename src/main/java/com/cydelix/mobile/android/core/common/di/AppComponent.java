/*
 * Exposes the tracking service and a DeviceInfo through getNavigator, and extends the memberless
 * BaseComponent.
 */
package com.cydelix.mobile.android.core.common.di;

import com.cydelix.mobile.android.core.common.tracking.flush.TrackingService;
import com.cydelix.mobile.android.core.common.util.DeviceInfo;

public interface AppComponent extends BaseComponent {

    TrackingService getTrackingService();

    DeviceInfo getNavigator();

}
