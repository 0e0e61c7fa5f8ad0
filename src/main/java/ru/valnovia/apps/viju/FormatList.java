/*
 * Exposes an indexed view of a track group's formats and their per-index support values, with
 * lookup by format.
 */
package ru.valnovia.apps.viju;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface FormatList {
    int getAdaptiveSupport(int index);

    Format getFormat(int index);

    int getFormatSupport(int index);

    int indexOf(Format format);

    int length();

    TrackGroup getTrackGroup();
}
