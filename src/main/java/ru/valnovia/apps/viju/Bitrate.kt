package ru.valnovia.apps.viju

/**
 * A bitrate of a video stream, the key of the start offsets a player is given (setBitrates).
 */
data class Bitrate(val bitsPerSecond: Long)
