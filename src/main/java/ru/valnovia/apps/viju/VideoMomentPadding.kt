/*
 * Holds optional paddings for each side, where null leaves that side unset.
 */
package ru.valnovia.apps.viju

data class VideoMomentPadding(
    val start: Int?,
    val top: Int?,
    val end: Int?,
    val bottom: Int?,
)
