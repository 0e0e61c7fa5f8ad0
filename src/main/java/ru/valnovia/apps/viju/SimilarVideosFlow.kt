package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A page of similar videos as the rows of the similar-content list (movies and serials as catalog
 * items).
 */
class SimilarVideosFlow(private val upstream: Flow<List<VideoContent>>) : Flow<List<ListFactory>> {
    override suspend fun collect(collector: FlowCollector<List<ListFactory>>) {
        upstream.collect { videos -> collector.emit(videos.map { toPlayable(it) }) }
    }
}
