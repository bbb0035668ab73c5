package com.cydelix.mobile.android.core.presentation.playall

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap

/**
 * Builds the notification the play-all service shows while it plays.
 */
interface PlayAllNotificationBuilder {

    /**
     * isPlaying is the play state the notification is to show.
     */
    fun create(context: Context, title: String, largeIcon: Bitmap, isPlaying: Boolean): Notification
}
