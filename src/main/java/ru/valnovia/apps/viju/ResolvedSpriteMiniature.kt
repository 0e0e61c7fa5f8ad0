package ru.valnovia.apps.viju

/**
 * A preview frame of the time bar: the rectangle at left, top with width and height of the sprite
 * image at imageUrl, shown for the span from startTime to endTime (milliseconds).
 */
data class ResolvedSpriteMiniature(
    val imageName: String,
    val imageUrl: String,
    val startTime: Long,
    val endTime: Long,
    val info: String,
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int,
)

/** A preview frame of the time bar. */
typealias PreviewFrame = ResolvedSpriteMiniature
