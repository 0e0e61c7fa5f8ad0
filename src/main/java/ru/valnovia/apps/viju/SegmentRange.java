/*
 * Immutable value pairing a media window with a start and an end position; its final fields are
 * set once in the constructor.
 */
package ru.valnovia.apps.viju;

public final class SegmentRange {

    public final MediaWindow window;
    public final long startPositionUs;
    public final long endPositionUs;

    public SegmentRange(MediaWindow window, long startPositionUs, long endPositionUs) {
        this.window = window;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
    }
}
