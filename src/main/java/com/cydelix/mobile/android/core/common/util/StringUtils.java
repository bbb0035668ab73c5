/*
 * Null-tolerant string checks. defaultIfEmpty returns defaultValue for null or zero-length input,
 * and str otherwise.
 */
package com.cydelix.mobile.android.core.common.util;

public class StringUtils {

  public static boolean isNullOrEmpty(CharSequence str) {
    return str == null || str.length() == 0;
  }

  public static String defaultIfEmpty(String str, String defaultValue) {
    return isNullOrEmpty(str) ? defaultValue : str;
  }
}
