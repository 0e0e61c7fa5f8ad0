package ru.valnovia.apps.viju;

/**
 * A control of the live playback position that ClampedTimeline implements; nothing calls it
 * through this type.
 */
public interface Timeline {
}
