/*
 * Describes a streamed presentation: an optional protection element and stream elements, each
 * listing formats and chunk start times. One constructor takes times in a timescale and converts
 * them to microseconds, with zero meaning unset; the other stores microsecond values as given.
 * filterTracks builds a new manifest holding only selected formats, grouped back under their
 * stream elements. The nested b type answers per-chunk questions such as a chunk's duration and
 * the chunk index for a time.
 */
package ru.valnovia.apps.viju;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;

public class StreamingManifest implements c31 {
    /**
     * Protection data: a scheme UUID, raw bytes and track encryption boxes. filterTracks passes
     * the same instance to the filtered manifest.
     */
    public static class a {
        public final byte[] data;
        public final UUID schemeUuid;
        public final TrackEncryptionBox[] trackEncryptionBoxes;

        public a(UUID schemeUuid, byte[] data, TrackEncryptionBox[] trackEncryptionBoxes) {
            this.schemeUuid = schemeUuid;
            this.data = data;
            this.trackEncryptionBoxes = trackEncryptionBoxes;
        }
    }

    public static class b {
        public final String baseUri;
        public final String chunkTemplate;
        public final int type;
        public final String subtype;
        public final long timescale;
        public final String name;
        public final int maxWidth;
        public final int maxHeight;
        public final int width;
        public final int height;
        public final String path;
        public final Format[] formats;
        public final List<Long> chunkStartTimes;
        public final long[] chunkTimesUs;
        public final long lastChunkDurationUs;
        public final int chunkCount;

        public b(String baseUri, String chunkTemplate, int type, String subtype, long timescale, String name, int maxWidth,
                int maxHeight, int width, int height, String path, Format[] formats, List chunkStartTimes, long[] chunkTimesUs,
                long lastChunkDurationUs) {
            this.baseUri = baseUri;
            this.chunkTemplate = chunkTemplate;
            this.type = type;
            this.subtype = subtype;
            this.timescale = timescale;
            this.name = name;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            this.width = width;
            this.height = height;
            this.path = path;
            this.formats = formats;
            this.chunkStartTimes = chunkStartTimes;
            this.chunkTimesUs = chunkTimesUs;
            this.lastChunkDurationUs = lastChunkDurationUs;
            // chunkStartTimes must not be null. chunkDurationUs reads chunkTimesUs at index + 1
            // for every chunk but the last, so that array needs at least chunkCount entries.
            this.chunkCount = chunkStartTimes.size();
        }

        /**
         * Every field except formats is passed unchanged, so the copy shares the chunk list and
         * time array with this element.
         */
        public b copyWithFormats(Format[] formats) {
            return new b(baseUri, chunkTemplate, type, subtype, timescale, name, maxWidth, maxHeight, width, height, path,
                    formats, chunkStartTimes, chunkTimesUs, lastChunkDurationUs);
        }

        /**
         * The last chunk has no successor, so its duration comes from lastChunkDurationUs; any
         * other chunk lasts until the next start. Example: times {0, 2000000, 4000000} with last
         * duration 1500000 give 2000000 for index 0 and 1500000 for index 2.
         */
        public long chunkDurationUs(int index) {
            long duration;
            if (index == this.chunkCount - 1) {
                duration = this.lastChunkDurationUs;
            } else {
                long[] times = this.chunkTimesUs;
                duration = times[index + 1] - times[index];
            }
            return duration;
        }

        public int findChunkIndex(long timeUs) {
            // Delegates to TimeUtil.binarySearchFloor over the chunk times in microseconds, so
            // timeUs must be in microseconds too.
            return TimeUtil.binarySearchFloor(this.chunkTimesUs, timeUs, true, true);
        }
    }

    public final int majorVersion;
    public final int minorVersion;
    public final long durationUs;
    public final long windowLengthUs;
    public final int lookAheadCount;
    public final boolean isLive;
    public final a protectionElement;
    public final b[] streamElements;

    /**
     * Sorts a copy of the keys by TrackIndex's natural order, then walks them, grouping
     * consecutive keys that point at the same stream element and emitting one element copy per
     * group with formats in key order. Example: if the sort yields keys (0,2), (1,0), (1,1), the
     * result holds element 0 with format 2 and element 1 with formats 0 and 1.
     */
    @Override
    public Object filterTracks(List list) {
        ArrayList sortedKeys = new ArrayList<>(list);
        Collections.sort(sortedKeys);
        ArrayList filteredElements = new ArrayList();
        ArrayList selectedFormats = new ArrayList();
        b streamElement = null;
        for (int i = 0; i < sortedKeys.size(); i++) {
            TrackIndex trackIndex = (TrackIndex) sortedKeys.get(i);
            b element = this.streamElements[trackIndex.elementIndex];
            // Elements are compared by identity; if keys for one element are not adjacent after
            // sorting, that element appears in the result more than once.
            if (element != streamElement && streamElement != null) {
                filteredElements.add(streamElement.copyWithFormats((Format[]) selectedFormats.toArray(new Format[0])));
                selectedFormats.clear();
            }
            selectedFormats.add(element.formats[trackIndex.formatIndex]);
            streamElement = element;
        }

        // Flushes the last group; with an empty key list nothing is added and the new manifest has
        // no stream elements.
        if (streamElement != null) {
            filteredElements.add(streamElement.copyWithFormats((Format[]) selectedFormats.toArray(new Format[0])));
        }
        // Uses the microsecond constructor so the stored durations are not scaled a second time.
        return new StreamingManifest(this.majorVersion, this.minorVersion, this.durationUs, this.windowLengthUs,
                this.lookAheadCount, this.isLive, this.protectionElement, (b[]) filteredElements.toArray(new b[0]));
    }

    /**
     * Takes duration and window length in timescale units; each is converted to microseconds
     * through TimeUtil.scaleTimestamp, and a value of zero stays unset instead.
     */
    public StreamingManifest(int majorVersion, int minorVersion, long timescale, long duration, long windowLength,
            int lookAheadCount, boolean isLive, a protectionElement, b[] streamElements) {
        long durationUs;
        long windowLengthUs;
        // -9223372036854775807L marks an unset time
        if (duration == 0L) {
            durationUs = -9223372036854775807L;
        } else {
            durationUs = TimeUtil.scaleTimestamp(duration, 1000000L, timescale);
        }
        if (windowLength != 0L) {
            windowLengthUs = TimeUtil.scaleTimestamp(windowLength, 1000000L, timescale);
        } else {
            windowLengthUs = -9223372036854775807L;
        }
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.durationUs = durationUs;
        this.windowLengthUs = windowLengthUs;
        this.lookAheadCount = lookAheadCount;
        this.isLive = isLive;
        this.protectionElement = protectionElement;
        this.streamElements = streamElements;
    }

    /**
     * Stores times already in microseconds without conversion; filterTracks relies on this to copy
     * the manifest.
     */
    public StreamingManifest(int majorVersion, int minorVersion, long durationUs, long windowLengthUs, int lookAheadCount,
            boolean isLive, a protectionElement, b[] streamElements) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.durationUs = durationUs;
        this.windowLengthUs = windowLengthUs;
        this.lookAheadCount = lookAheadCount;
        this.isLive = isLive;
        this.protectionElement = protectionElement;
        this.streamElements = streamElements;
    }
}
