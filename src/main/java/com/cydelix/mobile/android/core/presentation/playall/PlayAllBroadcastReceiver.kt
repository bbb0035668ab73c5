package com.cydelix.mobile.android.core.presentation.playall

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the play-all notification's buttons and hands each on to ReviewItemPlayAllService as its
 * "KEY_PRESSED" extra.
 */
class PlayAllBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast with no action is ignored.
        val action = intent.action ?: return
        // The action is passed on unchanged, so these action strings have to be the ones the
        // service looks for in KEY_PRESSED.
        context.startService(
                Intent(context, ReviewItemPlayAllService::class.java).putExtra(KEY_PRESSED, action))
    }

    companion object {
        private const val KEY_PRESSED = "KEY_PRESSED"

        // dismissing the notification or pressing its close button stops playing
        fun deleteIntent(context: Context): PendingIntent = createIntent(context, "STOP")

        /**
         * Same action as deleteIntent, so both return the same PendingIntent.
         */
        fun cancelIntent(context: Context): PendingIntent = createIntent(context, "STOP")

        fun playIntent(context: Context): PendingIntent = createIntent(context, "PLAY")

        fun pauseIntent(context: Context): PendingIntent = createIntent(context, "PAUSE")

        fun nextIntent(context: Context): PendingIntent = createIntent(context, "NEXT")

        fun previousIntent(context: Context): PendingIntent = createIntent(context, "PREVIOUS")

        // the action tells the PendingIntents apart, so one request code serves them all
        private fun createIntent(context: Context, action: String): PendingIntent =
                PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(context, PlayAllBroadcastReceiver::class.java).setAction(action),
                        PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
