/*
 * Builds an `Event` with the given name and version, then puts the built user agent under
 * `user_agent` and the device id under `meta_udid`. `JvmName` exposes it to Java as
 * `EventFactory`.
 */
@file:JvmName("EventFactory")

package com.cydelix.mobile.android.core.common.tracking

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.common.tracking.models.Event
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder

fun analyticsEvent(
    clock: Clock,
    name: String,
    version: Int,
    userAgentBuilder: UserAgentBuilder,
    deviceIdentifier: DeviceIdentifier
) = Event(clock, name = name, version = version)
    .put("user_agent", userAgentBuilder.build())
    .put("meta_udid", deviceIdentifier.deviceId)
