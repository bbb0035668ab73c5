/*
 * Contract for scheduling the reminder; JobReminderScheduler implements it with a job.
 */
package com.cydelix.mobile.android.core.presentation.notification;

public interface ReminderScheduler {
    void schedule();
}
