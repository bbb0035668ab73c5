/*
 * Builds the media-style notification for play-all playback. Each create call first makes sure the
 * notification channel exists on API 26 and higher. It then sets the title, large icon and
 * lock-screen visibility, plus a content intent that opens MainActivity. It adds previous,
 * play-or-pause and next actions whose pending intents come from PlayAllBroadcastReceiver. Swiping
 * the notification away and pressing the style's cancel button each send their own receiver
 * intent.
 */
package com.cydelix.mobile.android.core.presentation.playall

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.media.app.NotificationCompat as MediaNotificationCompat
import com.cydelix.mobile.android.core.presentation.MainActivity
import com.cydelix.mobile.android.core.presentation.utils.onApiOrHigher
import com.cydelix.mobile.android.da.R

class PlayAllNotificationBuilderImpl : PlayAllNotificationBuilder {

    /**
     * isPlaying picks the middle button: true adds the pause action, false adds the play action.
     */
    override fun create(context: Context, title: String, largeIcon: Bitmap, isPlaying: Boolean): Notification {
        // Runs before building so that the channel named by CHANNEL_ID exists. On API 26 and
        // higher, a notification posted to a channel that doesn't exist is not shown.
        createNotificationChannel(context)

        return NotificationCompat.Builder(context, CHANNEL_ID)
                // add the media style
                .setStyle(createMediaStyle(context))
                .setSmallIcon(R.drawable.statusbar_icon_white)
                // info to show on the notification (click intent and title)
                .setContentIntent(createContentIntent(context))
                .setContentTitle(title)
                .setLargeIcon(largeIcon)
                // make sure the notification is visible on the lock screen
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                // when it's dismissed
                .setDeleteIntent(PlayAllBroadcastReceiver.deleteIntent(context))
                // action displayed on the notification
                .addAction(createPreviousAction(context))
                .addAction(if (isPlaying) createPauseAction(context) else createPlayAction(context))
                .addAction(createNextAction(context))
                .build()
    }

    private fun createMediaStyle(context: Context): MediaNotificationCompat.MediaStyle {
        // Indices 0, 1 and 2 refer to the actions in the order create adds them: previous,
        // play/pause, next. Adding or reordering actions changes which ones appear in the compact
        // view.
        return MediaNotificationCompat
                .MediaStyle()
                // make all actions visible even on small notifications
                .setShowActionsInCompactView(0, 1, 2)
                // shows a close button to stop playing
                .setShowCancelButton(true)
                // set the intent to send if close button is pressed
                .setCancelButtonIntent(PlayAllBroadcastReceiver.cancelIntent(context))
    }

    private fun createContentIntent(context: Context): PendingIntent {
        return Intent(context, MainActivity::class.java).let { intent ->
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // With fixed request code 501 and FLAG_CANCEL_CURRENT, each build cancels the earlier
            // PendingIntent for this intent and makes a new one. SINGLE_TOP reuses MainActivity if
            // it is already on top.
            PendingIntent.getActivity(context, 501, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        }
    }

    private fun createPlayAction(context: Context): NotificationCompat.Action = NotificationCompat.Action(R.drawable.ic_play, "play", PlayAllBroadcastReceiver.playIntent(context))

    private fun createPauseAction(context: Context): NotificationCompat.Action = NotificationCompat.Action(R.drawable.ic_pause, "pause", PlayAllBroadcastReceiver.pauseIntent(context))

    private fun createNextAction(context: Context): NotificationCompat.Action = NotificationCompat.Action(R.drawable.ic_skip_next, "next", PlayAllBroadcastReceiver.nextIntent(context))

    private fun createPreviousAction(context: Context): NotificationCompat.Action = NotificationCompat.Action(R.drawable.ic_skip_previous, "previous", PlayAllBroadcastReceiver.previousIntent(context))

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(context: Context) {
        onApiOrHigher(Build.VERSION_CODES.O) {
            // The channel is created only when it is absent, so repeated create calls don't
            // register it again.
            if (getNotificationManager(context).getNotificationChannel(CHANNEL_ID) == null) {
                // IMPORTANCE_LOW posts the notification without sound.
                NotificationChannel(CHANNEL_ID, context.getString(R.string.vocabulary_channel_name), NotificationManager.IMPORTANCE_LOW).let {
                    it.description = context.getString(R.string.vocabulary_channel_description)
                    getNotificationManager(context).createNotificationChannel(it)
                }
            }
        }
    }

    private fun getNotificationManager(context: Context): NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        /**
         * Changing this ID makes a new channel and leaves the old one registered on devices.
         */
        private const val CHANNEL_ID = "com.cydelix.mobile.android.vocabularyplayer.channel"
    }
}
