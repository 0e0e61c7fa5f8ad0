package ru.valnovia.apps.viju

/**
 * Store of the video moments kept on the device.
 */
interface VideoMomentStore {

    /** Writes [item], replacing a stored moment with the same id. */
    suspend fun insert(item: MediaContentInfo)

    /** Whether a moment with [id] is stored. */
    fun exists(id: String?): Boolean

    /** Every stored moment. */
    fun getAll(): List<MediaContentInfo>

    /** Removes every stored moment. */
    fun deleteAll()
}
