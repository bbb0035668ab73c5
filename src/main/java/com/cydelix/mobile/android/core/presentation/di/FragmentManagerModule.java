/*
 * Reads the support FragmentManager directly from the given MainActivity; a null activity throws
 * NullPointerException on the call.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.support.v4.app.FragmentManager;

import com.cydelix.mobile.android.core.presentation.MainActivity;

public abstract class FragmentManagerModule {

  static FragmentManager provideFragmentManager(MainActivity activity) {
    return activity.getSupportFragmentManager();
  }
}
