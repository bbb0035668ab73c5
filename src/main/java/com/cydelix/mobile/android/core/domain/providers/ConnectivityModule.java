/*
 * Looks up the platform ConnectivityManager from a Context; the cast matches the connectivity
 * service key.
 */
package com.cydelix.mobile.android.core.domain.providers;

import android.content.Context;
import android.net.ConnectivityManager;

public abstract class ConnectivityModule {

    static ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
