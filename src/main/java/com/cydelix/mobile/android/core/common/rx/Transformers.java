/*
 * Provides one shared identity ValueTransformer that returns its input unchanged, reused for any
 * T.
 */
package com.cydelix.mobile.android.core.common.rx;

/**
 * Collection of common transformer instances and functions.
 */
public final class Transformers {

    public static <T> ValueTransformer<T> identity() {
        // The unchecked cast holds for every T because the function hands back the very object it
        // receives.
        @SuppressWarnings("unchecked")
        ValueTransformer<T> identity = (ValueTransformer<T>) IDENTITY;
        return identity;
    }

    private static ValueTransformer<Object> IDENTITY =
            o -> echo(o);

    private static Object echo(Object o) {
        return o;
    }

}
