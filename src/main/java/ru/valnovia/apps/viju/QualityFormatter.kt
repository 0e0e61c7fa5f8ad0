package ru.valnovia.apps.viju

/**
 * Names a video quality by its picture size and bitrate (VideoQualityFormatter).
 */
interface QualityFormatter {
    fun formatQuality(width: Int, height: Int, bitrate: Int): String
}
