/*
 * Requests focus on a view, then hides the soft keyboard for its window once the next global
 * layout pass completes.
 */
package com.cydelix.mobile.android.core.common.util;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {

  public static void focusAndHideKeyboard(final View view) {
    final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    view.requestFocus();

    // hide the keyboard once, after the next layout pass
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      public void onGlobalLayout() {
        // Removing the listener first makes it fire only once. Otherwise every later layout pass
        // would hide the keyboard again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Flags of 0 hide the keyboard with no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    });
  }
}
