package com.cydelix.rateus;

/**
 * Type of an Event
 */
public enum EventType {
    /**
     * The type is stored as its enum name text, so renaming a constant changes the stored values.
     */
    USER_EVENT,
    APP_STATE,
    DIALOG_EVENT
}
