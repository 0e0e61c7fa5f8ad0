package ru.valnovia.apps.viju

/**
 * A video moment liked while no one is signed in: a row of the video_moment_like table.
 */
data class VideoMomentLike(@JvmField val id: String?)
