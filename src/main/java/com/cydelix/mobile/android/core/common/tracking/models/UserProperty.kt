package com.cydelix.mobile.android.core.common.tracking.models

/**
 * A named property of the current user; a null value clears it.
 */
data class UserProperty(
    val name: String,
    val value: String?
) {

    companion object TrackingEventFactory {

        /**
         * The user's id; before login the device id stands for it, and null clears it.
         */
        @JvmStatic
        fun userPropertyUuid(uuid: String?) = UserProperty("uuid", uuid)

        /**
         * The overload lets Java call create() with no argument, giving a uuid property with a
         * null value, which clears it.
         */
        @JvmStatic
        @JvmOverloads
        fun create(uuid: String? = null) = userPropertyUuid(uuid)

        @JvmStatic
        fun premium() = UserProperty("premium", "true")

        @JvmStatic
        fun nonPremium() = UserProperty("premium", "false")

        @JvmStatic
        fun purchased() = UserProperty("purchased", "true")
    }
}
