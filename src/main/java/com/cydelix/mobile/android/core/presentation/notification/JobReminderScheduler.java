/*
 * Schedules the reminder job. On Android O and later it first registers the low-importance
 * notification channel that the reminder uses. It then queues a one-off job tagged NotificationJob
 * to run about a day later. setUpdateCurrent makes a repeated schedule call replace the pending
 * job with that tag instead of adding another one.
 */
package com.cydelix.mobile.android.core.presentation.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.cydelix.mobile.android.core.common.util.DeviceInfo;
import com.cydelix.mobile.android.da.R;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

public class JobReminderScheduler implements ReminderScheduler {

    private final Context context;
    private final DeviceInfo deviceInfo;

    JobReminderScheduler(
            Context context,
            DeviceInfo deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void schedule() {
        // On O and later a notification needs an existing channel. Older versions have no
        // channels, and createReminderChannel targets O only.
        if (deviceInfo.getSdkVersion() >= Build.VERSION_CODES.O) {
            createReminderChannel();
        }

        final long hour = TimeUnit.HOURS.toMillis(1);
        // The window opens 24 h after scheduling and closes one hour later, at 86,400,000 to
        // 90,000,000 ms.
        final long fixedDayInMillis = 24 * hour;
        final long flexInMillis = hour;

        new JobRequest.Builder("NotificationJob")
                .setUpdateCurrent(true)
                .setExecutionWindow (fixedDayInMillis, fixedDayInMillis + flexInMillis)
                .build()
                .schedule();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createReminderChannel() {
        CharSequence name = context.getString(R.string.reminder_channel_name);
        String description = context.getString(R.string.reminder_channel_description);
        final int importance = NotificationManager.IMPORTANCE_LOW;

        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // This channel id must match the one ReminderJob passes to NotificationCompat.Builder, or
        // its notifications have no channel on O and later.
        NotificationChannel mChannel =
                new NotificationChannel("cydelix_learning_reminder", name,
                        importance);
        mChannel.setDescription(description);
        mChannel.enableLights (true);
        mChannel.setLightColor(ContextCompat.getColor(context,R.color.cydelix_orange));

        notificationManager.createNotificationChannel(mChannel);
    }
}
