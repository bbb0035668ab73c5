package com.cydelix.mobile.android.core.common.command;

/**
 * A command that takes no input and returns nothing.
 */
public interface VoidCommand {
    /**
     * Declares no checked exceptions, so failures can only be unchecked ones.
     */
    void execute();
}
