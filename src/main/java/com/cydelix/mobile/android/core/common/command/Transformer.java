/*
 * Single-method function mapping one ARGS value to a RETURN value.
 */
package com.cydelix.mobile.android.core.common.command;

public interface Transformer<RETURN, ARGS> {
    RETURN apply(ARGS arg);
}
