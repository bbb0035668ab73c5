/*
 * Converts dp to whole pixels by the context's display density, rounding down: 3 dp at density 1.5
 * gives 4.
 */
package com.cydelix.mobile.android.core.common.device;

import android.content.Context;

public class DensityUtils {

    public static int toPixels(float dps, Context context) {
        return (int) Math.floor(dps * context.getResources().getDisplayMetrics().density);
    }

}
