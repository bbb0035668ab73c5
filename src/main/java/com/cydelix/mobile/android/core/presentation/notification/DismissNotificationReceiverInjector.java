/*
 * Assigns the tracker onto a DismissNotificationReceiver through its package-private field, so it
 * must stay in the same package.
 */
package com.cydelix.mobile.android.core.presentation.notification;

import com.cydelix.mobile.android.core.domain.tracking.LocalNotificationEvents;

public final class DismissNotificationReceiverInjector {
    public static void inject(DismissNotificationReceiver instance,
                              LocalNotificationEvents tracker) {
        instance.tracker = tracker;
    }
}
