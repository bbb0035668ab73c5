/*
 * Single-method interface producing a RETURN value, taking no arguments.
 */
package com.cydelix.mobile.android.core.common.command;

public interface Supplier<RETURN> {
    RETURN get();
}
