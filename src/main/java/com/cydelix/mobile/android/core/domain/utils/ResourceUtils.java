package com.cydelix.mobile.android.core.domain.utils;

import android.content.Context;

/**
 * Reads numbers that are kept as string resources.
 */
public final class ResourceUtils {

    /**
     * Static helpers only; the private constructor prevents instances.
     */
    private ResourceUtils() {
    }

    /**
     * Parses the string resource as a decimal long; a value that is not a number throws
     * NumberFormatException.
     */
    public static long getLong(Context context, int id) {
        // An unknown resource id makes getString throw Resources.NotFoundException.
        return Long.parseLong(context.getString(id));
    }
}
