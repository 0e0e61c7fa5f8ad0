package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.mycollection.model.MyCollectionContentType

class ContentsFetchCoroutine(
        private val repository: MyCollectionRepository,
        private val contentType: MyCollectionContentType,
        private val limit: Int,
        private val cursorStart: Int?,
        private val cursorEnd: Int?
) {
    /**
     * Null contents stay in the list as null entries, so its size matches the number of storage
     * results.
     */
    suspend fun fetch(): List<Content?> = repository.storage.getContents(
            contentType.label,
            // 0 means the value is left out
            if (limit == 0) null else QueryParamValues.of(limit),
            cursorStart,
            cursorEnd
    ).map { it.content }
}
