/*
 * Flow wrapper that turns genre lists into DTO lists: collecting it collects the upstream through
 * a GenreMapCollector around the caller's collector.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenreMapFlow(
    val upstream: Flow<Any?>
) : Flow<List<GenreDto>> {
    override suspend fun collect(collector: FlowCollector<List<GenreDto>>) =
        upstream.collect(GenreMapCollector(collector))
}
