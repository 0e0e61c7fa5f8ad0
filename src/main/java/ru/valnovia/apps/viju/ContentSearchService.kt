package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.ContentType

interface ContentSearchService {
    /**
     * contentType, fullTextSearchOnly, page and pageSize accept null; implementations decide what
     * null means.
     */
    fun searchContent(
        text: String,
        contentType: ContentType?,
        fullTextSearchOnly: Boolean?,
        page: Int?,
        pageSize: Int?,
    ): SuspendingSource<List<VideoContent>>
}
