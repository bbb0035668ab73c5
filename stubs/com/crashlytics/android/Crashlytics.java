/*
 * Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), which is not served. Only the
 * members the app calls; it hands logs and exceptions to its CrashlyticsCore, which keeps them.
 */
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

  public final CrashlyticsCore core;

  private Crashlytics(CrashlyticsCore core) {
    this.core = core;
  }

  /** The instance Fabric was started with, or null before that. */
  public static Crashlytics getInstance() {
    return Fabric.getKit(Crashlytics.class);
  }

  /**
   * Before Fabric is started, this stub drops the call; Crashlytics throws IllegalStateException.
   */
  public static void log(String message) {
    Crashlytics crashlytics = getInstance();
    if (crashlytics != null) {
      crashlytics.core.log(message);
    }
  }

  public static void setUserIdentifier(String identifier) {
    Crashlytics crashlytics = getInstance();
    if (crashlytics != null) {
      crashlytics.core.setUserIdentifier(identifier);
    }
  }

  public static void logException(Throwable throwable) {
    Crashlytics crashlytics = getInstance();
    if (crashlytics != null) {
      crashlytics.core.logException(throwable);
    }
  }

  public static class Builder {
    private CrashlyticsCore core;

    public Builder core(CrashlyticsCore core) {
      this.core = core;
      return this;
    }

    public Crashlytics build() {
      return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
    }
  }
}
