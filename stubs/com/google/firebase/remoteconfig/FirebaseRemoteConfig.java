/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig),
 * which is not served. Only the members the app calls. It answers from the defaults it is given;
 * there is no remote side, so a fetch completes with no new values and activateFetched has
 * nothing to activate. Keys that have no value answer false, "" and 0.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();
  private FirebaseRemoteConfigSettings settings;

  private FirebaseRemoteConfig() {
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
  }

  /** Replaces the defaults; each value is kept as its string form. */
  public synchronized void setDefaults(Map<String, Object> defaults) {
    this.defaults.clear();
    for (Map.Entry<String, Object> entry : defaults.entrySet()) {
      this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
    }
  }

  public Task<Void> fetch(long cacheExpirationSeconds) {
    return Tasks.forResult(null);
  }

  /** Makes the fetched values active; false, as nothing is ever fetched. */
  public synchronized boolean activateFetched() {
    return false;
  }

  public boolean getBoolean(String key) {
    // Only "true" (in any case) gives true here; Firebase also takes values such as "1", "yes" and
    // "on".
    return Boolean.parseBoolean(value(key));
  }

  public String getString(String key) {
    String value = value(key);
    return value != null ? value : "";
  }

  public long getLong(String key) {
    try {
      return Long.parseLong(value(key));
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  private synchronized String value(String key) {
    return defaults.get(key);
  }
}
