/*
 * An event adapter that also writes `event_uuid`, so reading its own JSON back keeps each event's
 * uuid.
 */
package com.cydelix.mobile.android.core.common.tracking

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.common.tracking.models.Event

class FileSystemEventAdapter(clock: Clock) : AbstractEventAdapter(clock) {

    override fun afterToJson(map: MutableMap<String, Any>, event: Event) {
        map["event_uuid"] = event.eventUuid
    }
}
