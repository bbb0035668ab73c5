/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings, which is not served. Only the
 * members the app calls; it holds the values it is given.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

  private final boolean developerModeEnabled;

  private FirebaseRemoteConfigSettings(Builder builder) {
    this.developerModeEnabled = builder.developerModeEnabled;
  }

  public boolean isDeveloperModeEnabled() {
    return developerModeEnabled;
  }

  public static class Builder {
    private boolean developerModeEnabled;

    public Builder setDeveloperModeEnabled(boolean enabled) {
      this.developerModeEnabled = enabled;
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings(this);
    }
  }
}
