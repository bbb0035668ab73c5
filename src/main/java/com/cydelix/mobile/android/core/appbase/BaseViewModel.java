/*
 * Marker interface: a view model is any lifecycle observer, with no extra members.
 */
package com.cydelix.mobile.android.core.appbase;

import android.arch.lifecycle.LifecycleObserver;

public interface BaseViewModel extends LifecycleObserver {

}
