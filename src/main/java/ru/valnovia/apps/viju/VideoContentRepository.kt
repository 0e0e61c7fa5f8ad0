package ru.valnovia.apps.viju

/**
 * Repository for loading video content.
 */
interface VideoContentRepository {
    /**
     * Loads content descriptors for a given [VideoContent] with offset- and limit- based pagination.
     */
    fun loadPage(
        offset: Int,
        limit: Int,
        content: ItemKey,
    ): SuspendingSource<List<ParcelableModel>>

    /**
     * Upserts a [ParcelableModel].
     */
    suspend fun upsert(parcelableModel: ParcelableModel)

    /**
     * Loads categories for a given [VideoContent].
     */
    fun loadCategories(content: ItemKey?): SuspendingSource<List<StateUpdate>>
}
