package com.cydelix.mobile.android.core.common.command;

/**
 * A command that takes an argument of type ARGS and returns nothing.
 */
public interface NoReturnCommand<ARGS> {
    /**
     * Declares no checked exceptions, so failures can only be unchecked ones.
     */
    void execute(ARGS args);
}
