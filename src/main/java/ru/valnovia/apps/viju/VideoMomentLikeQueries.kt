package ru.valnovia.apps.viju

/**
 * The queries on the video_moment_like table (VideoMomentLikeDao). The plain functions run on the
 * calling thread, which must not be the main thread.
 */
interface VideoMomentLikeQueries {

    suspend fun deleteById(id: String)

    fun exists(id: String): Boolean

    fun getAll(): List<VideoMomentLike>

    suspend fun insert(videoMomentLike: VideoMomentLike)

    fun deleteAll()

    fun count(): Int
}
