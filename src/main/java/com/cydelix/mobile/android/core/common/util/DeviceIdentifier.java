package com.cydelix.mobile.android.core.common.util;

/**
 * An interface for components that provide a unique device identifier.
 */
public interface DeviceIdentifier {

  String getDeviceId();
}
