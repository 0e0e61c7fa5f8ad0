/*
 * Fetches a page of video content from the API and hands that flow, with the background scheduler,
 * to qa3.u. A null page or size is passed through unchanged.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

class ContentRepositoryImpl(private val contentSource: VideoMomentApi,
                            private val schedulers: ConfigProvider) : PageSource {
    override fun fetchPage(
        page: Int?,
        size: Int?
    ): Flow<List<VideoContent>> = qa3.u(contentSource.getContent(page, size), schedulers.background())
}
