/*
 * Single-method callback taking no argument and returning nothing.
 */
package com.cydelix.mobile.android.core.common.command;

public interface Action {
    void run();
}
