/*
 * Records that a reminder notification was dismissed. On each broadcast it injects its tracker
 * from the app's Dagger component, reads the logged-in flag carried by the dismiss intent, and
 * reports it.
 */
package com.cydelix.mobile.android.core.presentation.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydelix.mobile.android.core.appbase.component.InjectorKt;
import com.cydelix.mobile.android.core.domain.tracking.LocalNotificationEvents;
import com.cydelix.mobile.android.core.presentation.di.AppComponent;

public class DismissNotificationReceiver extends BroadcastReceiver {
    /**
     * Package-private so DismissNotificationReceiverInjector can assign it; null until onReceive
     * injects it.
     */
    LocalNotificationEvents tracker;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((AppComponent)InjectorKt.obtainDaggerComponent(context)).injectDismissReceiver(this);
        // Defaults to false when the extra is absent, so a bare broadcast is tracked as logged
        // out.
        final boolean isLoggedIn = intent.getBooleanExtra("is_logged_in",false);
        timber.log.Timber.d("Notification dismissed with logged in %s", isLoggedIn);
        tracker.localNotificationDismissed(isLoggedIn);
    }
}
