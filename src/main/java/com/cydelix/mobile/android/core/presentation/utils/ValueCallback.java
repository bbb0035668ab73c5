/*
 * Callback that receives a value of type T together with an int code.
 */
package com.cydelix.mobile.android.core.presentation.utils;

public interface ValueCallback<T> {
  void accept(T value, int code);
}
