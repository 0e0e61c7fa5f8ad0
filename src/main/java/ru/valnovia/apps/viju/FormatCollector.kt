/*
 * Adds each format with a bitrate above zero to the shared list and drops the rest.
 */
package ru.valnovia.apps.viju

import com.google.android.exoplayer2.Format

class FormatCollector(private val formats: MutableList<Format>) : Function1<Format, Unit> {
    override fun invoke(format: Format) {
        if (format.bitrate > 0) {
            formats.add(format)
        }
    }
}
