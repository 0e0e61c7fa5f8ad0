/*
 * Declares comparable timed items exposing an event type, start instant and numeric timestamp.
 */
package ru.valnovia.apps.viju;

import org.joda.time.Instant;

public interface Timed extends Comparable<Timed> {
    EventType getType();

    Instant getStartTime();

    long getTimestamp();
}
