/*
 * Timber tree that passes only ERROR and DEBUG priorities to Crashlytics. It writes "tag: message"
 * when a tag is present and the bare message otherwise, and it also reports any attached
 * throwable.
 */
package com.cydelix.mobile.android.core.presentation.utils;

import android.util.Log;

import timber.log.Timber;

public class CrashlyticsTree
    extends Timber.Tree {

  @Override
  protected void log(int priority, String tag, String message, Throwable t) {
    if (priority == Log.ERROR || priority == Log.DEBUG) {
      com.crashlytics.android.Crashlytics.log(tag != null ? String.format("%s: %s", tag, message) : message);

      if (t != null) {
        com.crashlytics.android.Crashlytics.logException(t);
      }
    }
  }
}
