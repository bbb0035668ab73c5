/*
 * Stand-in for Fabric (io.fabric.sdk.android.Fabric), which is not served. Only the members the
 * app calls; it keeps the kits it is started with so that each can be found by its class.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {

  private static Fabric singleton;

  private final Map<Class<? extends Kit>, Kit> kits = new LinkedHashMap<>();

  private Fabric() {
  }

  public static synchronized Fabric with(Context context, Kit... kits) {
    if (singleton == null) {
      singleton = new Fabric();
      for (Kit kit : kits) {
        singleton.kits.put(kit.getClass(), kit);
      }
    }
    return singleton;
  }

  /** Null when Fabric was not started with that kit. */
  public static synchronized <T extends Kit> T getKit(Class<T> type) {
    // Null before with() here; Fabric throws IllegalStateException then.
    return singleton == null ? null : type.cast(singleton.kits.get(type));
  }
}
