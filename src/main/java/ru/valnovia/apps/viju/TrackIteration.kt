/*
 * Inline extensions that run an action once for each track group of an array, or each format of a
 * group, in index order from zero. Because they are inline, the action may return from the calling
 * function, which stops the loop.
 */
package ru.valnovia.apps.viju

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray

inline fun TrackGroupArray.forEachGroup(action: (TrackGroup) -> Unit) {
    val length = a
    // When a is zero or less, the action never runs.
    if (length > 0) {
        for (i in 0 until length) {
            val group = a(i)
            action(group)
        }
    }
}

inline fun TrackGroup.forEachFormat(action: (Format) -> Unit) {
    val length = a
    if (length > 0) {
        for (i in 0 until length) {
            val format = c[i]
            action(format)
        }
    }
}
