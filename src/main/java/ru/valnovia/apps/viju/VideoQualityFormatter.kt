/*
 * Formats resolution and bitrate: 1920, 1080 and 2500000 give "(1920) x (1080), 2.5 Mbps", always
 * with a dot separator.
 */
package ru.valnovia.apps.viju

import java.util.Locale

internal class VideoQualityFormatter : QualityFormatter {

    override fun formatQuality(width: Int, height: Int, bitrate: Int): String {
        val resolution = "(${width}) x (${height})"
        val bitrateMbits = String.format(Locale.US, "%1\$.1f Mbps", bitrate / 1_000_000F)
        return "$resolution, $bitrateMbits"
    }
}
