/*
 * Immutable record of one logged event: its type, its name and a millisecond timestamp, which
 * defaults to the current wall-clock time when none is given. EventDao stores the three fields as
 * columns, and the name is what limit checks count.
 */
package com.cydelix.rateus;

/**
 * Event object containing its type, name and timestamp
 */
public class Event {

    private final EventType type;
    private final String name;
    private final long timestamp;

    public Event(EventType type, String name) {
        this(type, name, System.currentTimeMillis());
    }

    public Event(EventType type, String name, long timestamp) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
    }

    public EventType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "CydelixRateEvent{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
