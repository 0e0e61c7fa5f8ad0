package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * The user's collection of movies and serials as the card changes it, over the collection
 * repository (the database while no one is signed in, the backend otherwise): the card adds and
 * removes titles through [videos] and reports it to [tracker] (AddOrRemoveCollectionContinuation).
 */
class CollectionRepository(
    private val collection: VideoMomentApi,
    private val events: Analytics,
    internal val videos: CollectionVideosUseCase,
    internal val tracker: Analytics2,
) {

    private val loaded = MutableStateFlow(false)

    /**
     * Whether the user's collection has been read since the last refresh; a failed read leaves it
     * false.
     */
    val loadedState: StateFlow<Boolean> = loaded.asStateFlow()

    /** Counts the updates of the contents' collection marks ([update]); starts at 0. */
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
     * The number of collection changes made here: emits the current count at once and again after
     * every [update], so readers re-read the contents' collection marks.
     */
    fun observeMyArea(): Flow<Int> = changes.asStateFlow()

    /** [listener] hears every change of the collection, wherever it is made. */
    fun subscribe(listener: (Analytics.AnalyticsEvent) -> Unit) = events.subscribeVideoChanger(listener)

    /**
     * A content's mark was set to [isInCollection] on it: readers re-read the contents' marks.
     */
    fun update(@Suppress("UNUSED_PARAMETER") isInCollection: Boolean) {
        changes.value = changes.value + 1
    }
}
