/*
 * Keeps one boolean per bubble type in the private SharedPreferences file buttonBubble. A missing
 * key reads as true, so each bubble shows until its dismiss method stores false. apply writes
 * asynchronously, and nothing in this class sets a flag back to true.
 */
package com.cydelix.mobile.android.core.lessonplayer.markup;

import android.content.Context;
import android.content.SharedPreferences;

public class BubblePrefs {
  private static boolean getFlag(Context context, String type) {
    SharedPreferences prefs = context.getSharedPreferences("buttonBubble", Context.MODE_PRIVATE);
    return prefs.getBoolean(type, true);
  }

  private static void setFlag(Context context, String type) {
    SharedPreferences prefs = context.getSharedPreferences("buttonBubble", Context.MODE_PRIVATE);
    prefs.edit().putBoolean(type, false).apply();
  }

  public static boolean shouldShowCubeSpeakMic(Context context) {
    return getFlag(context, "cubeSpeakMic");
  }

  public static void dismissCubeSpeakMic(Context context) {
    setFlag(context, "cubeSpeakMic");
  }

  public static boolean shouldShowDialogSpeakMic(Context context) {
    return getFlag(context, "dialogSpeakMic");
  }

  public static void dismissDialogSpeakMic(Context context) {
    setFlag(context, "dialogSpeakMic");
  }
}
