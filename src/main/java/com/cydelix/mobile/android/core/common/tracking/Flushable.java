/*
 * One-method contract; EventFlusher implements it and TrackingServiceImpl triggers it.
 */
package com.cydelix.mobile.android.core.common.tracking;

public interface Flushable {
  void flush();
}
