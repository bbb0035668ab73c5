package com.cydelix.mobile.android.core.data.entities

/**
 * One message of an error body; MessageAdapter reads and writes it.
 */
data class Message(

    val attribute: String? = null,

    val message: String? = null

)
