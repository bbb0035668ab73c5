/*
 * Hooks into the base adapter's conversion by deleting the "event_uuid" entry from the map passed
 * to afterToJson.
 */
package com.cydelix.mobile.android.core.common.tracking

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.common.tracking.models.Event

class NetworkEventAdapter(clock: Clock) : AbstractEventAdapter(clock) {
    override fun afterToJson(map: MutableMap<String, Any>, event: Event) {
        map.remove("event_uuid")
    }
}
