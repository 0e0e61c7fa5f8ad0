package ru.valnovia.apps.viju;

/**
 * The builder ClampedTimeline's constructor is handed; the constructor keeps nothing of it.
 */
public final class ClampedTimeline$Builder {
}
