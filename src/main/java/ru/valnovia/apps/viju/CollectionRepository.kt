package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * The user's collection of movies and serials as the card changes it, over the collection
 * repository (the database while no one is signed in, the backend otherwise).
 */
class CollectionRepository(private val collection: VideoMomentApi, private val events: Analytics) {

    private val loaded = MutableStateFlow(false)

    /**
     * Whether the user's collection has been read since the last refresh; a failed read leaves it
     * false.
     */
    val loadedState: StateFlow<Boolean> = loaded.asStateFlow()

    /** Counts the changes made through [toggle]; starts at 0. */
    private val changes = MutableStateFlow(0)

    /**
     * Reads the user's collection again (its size, from the storage of the current user).
     */
    suspend fun refresh() {
        loaded.value = false
        loaded.value = try {
            collection.observeCount().first()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Takes [content] out of the collection when it is in it, puts it in otherwise, and marks the
     * content accordingly. A failure throws VideoRemoveException or AddVideoException (from the
     * collection) and leaves the mark as it was.
     */
    suspend fun toggle(content: ContentItem) {
        if (content.inUserCollection) {
            collection.removeVideo(content.toVideo())
            content.inUserCollection = false
        } else {
            collection.addVideos(listOf(content.toVideo()))
            content.inUserCollection = true
        }
        changes.value = changes.value + 1
    }

    /**
     * The number of collection changes made here: emits the current count at once and again after
     * every toggle, so readers re-read the contents' collection marks.
     */
    fun observeMyArea(): Flow<Int> = changes.asStateFlow()

    /** [listener] hears every change of the collection, wherever it is made. */
    fun subscribe(listener: (Analytics.AnalyticsEvent) -> Unit) = events.subscribeVideoChanger(listener)

    /**
     * A content's mark was set to [isInCollection] on it elsewhere: readers re-read the contents'
     * marks, as after a toggle here.
     */
    fun update(@Suppress("UNUSED_PARAMETER") isInCollection: Boolean) {
        changes.value = changes.value + 1
    }
}
