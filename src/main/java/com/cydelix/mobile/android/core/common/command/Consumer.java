/*
 * Single-method callback receiving one value; SoundPlayer uses it for errors.
 */
package com.cydelix.mobile.android.core.common.command;

public interface Consumer<ARGS> {
    void accept(ARGS args);
}
