package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.ContentType

interface ContentSearchService {
    /**
     * adult, limit and offset accept null; implementations decide what null means.
     */
    fun searchContent(
        query: String,
        type: ContentType,
        adult: Boolean?,
        limit: Int?,
        offset: Int?,
    ): SuspendingSource<List<VideoContent>>
}
