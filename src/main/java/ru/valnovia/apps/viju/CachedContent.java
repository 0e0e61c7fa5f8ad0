package ru.valnovia.apps.viju;

import java.util.ArrayList;
import java.util.TreeSet;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.util.Assertions;

/** Internal representation of content metadata and the corresponding cached spans of a resource. */
public final class CachedContent {

  /** The cache id of this cached content. */
  public final int streamId;
  /** The corresponding resource id. */
  public final String key;
  /** The cached {@link CacheSpan}s. */
  public final TreeSet<CacheSpan> spans;

  /** Currently held locks. */
  public final ArrayList<Range> locks;

  public ContentMetadata metadata;

  /**
   * Creates a CachedContent.
   *
   * @param id The cache id of the content.
   * @param key The corresponding resource id.
   * @param metadata Initial metadata of the content.
   */
  public CachedContent(int id, String key, ContentMetadata metadata) {
    this.streamId = id;
    this.key = key;
    this.metadata = metadata;
    this.spans = new TreeSet<>();
    locks = new ArrayList<>();
  }

  /**
   * Returns the length of continuously cached data starting from {@code position}.
   *
   * @param position The starting position from which continuously cached bytes are counted.
   * @param length The maximum length to count.
   * @return The length of continuously cached data, or the negated length of the hole starting at
   *     {@code position}, limited by {@code length}.
   */
  public long getCachedLength(long position, long length) {
    // A negative position or length is rejected before any lookup.
    Assertions.checkArgument(position >= 0);
    Assertions.checkArgument(length >= 0);
    CacheSpan span = findSpan(position, length);
    if (!span.isCached) {
      // A hole of unknown extent (length -1) is treated as unbounded, so length caps it. For
      // example, a hole from 10 up to a span at 60, with length 100, returns -50.
      return -Math.min(span.length != -1 ? span.length : Long.MAX_VALUE, length);
    }
    long endPosition = position + length;
    if (endPosition < 0) { // Overflow. Set to max.
      endPosition = Long.MAX_VALUE;
    }
    long currentEndPosition = span.position + span.length;
    if (currentEndPosition < endPosition) {
      // Spans may touch or overlap. Any span starting at or before the current end extends the
      // run. For example, spans [0,100) and [100,150) with position 10 and length 200 give 140.
      for (CacheSpan next : spans.tailSet(span, false)) {
        if (next.position <= currentEndPosition) {
          currentEndPosition = Math.max(currentEndPosition, next.position + next.length);
          if (currentEndPosition >= endPosition) {
            // We have found a contiguously cached region longer than length.
            break;
          }
        } else {
          // There's a hole in the cache within the requested region.
          break;
        }
      }
    }
    return Math.min(currentEndPosition - position, length);
  }

  /**
   * Returns {@link CacheSpan} which contains the {@code position}. If there isn't one, this method
   * returns a hole {@link CacheSpan} which defines the maximum extents of the hole in the cache.
   *
   * @param position The position of the lookup.
   * @param length The maximum length of the hole {@link CacheSpan} to be returned.
   */
  public CacheSpan findSpan(long position, long length) {
    // A length of -1 marks this as a search key only. It is never added to spans.
    CacheSpan lookupSpan = new CacheSpan(key, position, -1L, -9223372036854775807L, null);
    CacheSpan floorSpan = spans.floor(lookupSpan);
    // The floor span is returned only if it still covers position. Otherwise position lies in a
    // hole.
    if (floorSpan != null && floorSpan.position + floorSpan.length > position) {
      return floorSpan;
    }

    CacheSpan ceilSpan = spans.ceiling(lookupSpan);
    if (ceilSpan != null) {
      long holeLength = ceilSpan.position - position;
      // With length -1, the hole reaches the next span. With no next span, the hole keeps the
      // passed length, which may be -1 for unbounded.
      length = length == -1L ? holeLength : Math.min(holeLength, length);
    }
    return new CacheSpan(key, position, length, -9223372036854775807L, null);
  }

  /** Returns whether the {@code position} is locked. */
  public boolean isLocked(long position, long length) {
    for (int i = 0; i < locks.size(); i++) {
      Range currentLock = locks.get(i);
      // A lock of length -1 covers everything from its start onward, whatever the request length.
      if (currentLock.length == -1L) {
        if (position >= currentLock.start) {
          return true;
        }
      } else if (length != -1L) {
        // A request of unknown length never fits inside a bounded lock.
        long currentLockEnd = currentLock.start + currentLock.length;
        // The request must fit wholly inside the lock. For example, lock start 100 and length 50
        // covers position 120 with length 30, but not with length 31.
        if (currentLock.start <= position && position + length <= currentLockEnd) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || CachedContent.class != o.getClass()) {
      return false;
    }
    CachedContent that = (CachedContent) o;
    return streamId == that.streamId && key.equals(that.key) && spans.equals(that.spans) && metadata.equals(that.metadata);
  }

  @Override
  public int hashCode() {
    // Spans are left out, which is consistent with equals, since equal objects still share id, key
    // and metadata. It also keeps the hash stable while spans change.
    int result = streamId;
    result = 31 * result + key.hashCode();
    result = 31 * result + metadata.hashCode();
    return result;
  }

  /** Represents a region where the content is locked. */
  public static final class Range {
    public final long start;
    public final long length;

    public Range(long start, long length) {
      this.start = start;
      this.length = length;
    }
  }
}
