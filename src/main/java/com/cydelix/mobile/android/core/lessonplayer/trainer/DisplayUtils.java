package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.content.Context;

public class DisplayUtils {
    
    /**
     * reciprocal of the current device's display density
     */
    public static float scaleFactor = 1.0f;
    
    /**
     * multiplies the value by the scale factor, rounded to the nearest int
     */
    public static int scale(int x) {
        // Adding 0.5 before the cast rounds to the nearest whole number for non-negative values.
        // For example, 10 with a scale factor of 0.6667 gives (int)7.167 = 7.
        return (int)(x * scaleFactor + 0.5f);
    }

    /**
     * divides the value by the scale factor, the inverse of scale, rounded to the nearest int
     */
    public static int dpToPx(int x) {
        return (int)(x / scaleFactor + 0.5f);
    }

    /**
     * sets up the scaling factor for the current device's screen resolution
     */
    static void initScale(Context context) {
        // density is 0.75, 1, 1.5, 2 for ldpi, mdpi, hdpi, xhdpi
        scaleFactor = 1.0f / context.getResources().getDisplayMetrics().density;
    }
}
