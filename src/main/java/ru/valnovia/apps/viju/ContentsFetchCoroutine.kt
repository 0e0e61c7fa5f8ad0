package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.mycollection.model.MyCollectionContentType

class ContentsFetchCoroutine<T>(
        private val repository: MyCollectionRepository,
        private val contentType: MyCollectionContentType,
        private val limit: Int,
        private val cursorStart: Int?,
        private val cursorEnd: Int?
) : suspend () -> T {
    /** Form of the call with its continuation slot, which is not used. */
    constructor(
            repository: MyCollectionRepository,
            contentType: MyCollectionContentType,
            limit: Int,
            cursorStart: Int?,
            cursorEnd: Int?,
            continuation: Any?
    ) : this(repository, contentType, limit, cursorStart, cursorEnd)

    /** The page as the caller's flow type; the caller picks the type of the stored items. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): T = fetch() as T

    /**
     * Null contents stay in the list as null entries, so its size matches the number of storage
     * results.
     */
    suspend fun fetch(): List<CollectionContent?> = repository.storage.getContents(
            contentType.label,
            // 0 means the value is left out
            if (limit == 0) null else QueryParamValues.of(limit),
            cursorStart,
            cursorEnd
    ).map { it.content }
}
