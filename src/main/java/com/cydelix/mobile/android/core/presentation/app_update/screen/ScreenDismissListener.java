/*
 * Callback a view uses to ask its host screen to close.
 */
package com.cydelix.mobile.android.core.presentation.app_update.screen;

public interface ScreenDismissListener {
  void onDismiss();
}
