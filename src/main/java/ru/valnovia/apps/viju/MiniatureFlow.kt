/*
 * Turns a flow of input streams into a flow of parsed miniature lists: each collect collects the
 * upstream again through a new MiniatureStreamCollector.
 */
package ru.valnovia.apps.viju

import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MiniatureFlow(
    private val upstream: Flow<InputStream>,
    private val dataSource: NetworkContentDataSource
) : Flow<List<VttSpriteMiniature>>
{
    override suspend fun collect(collector: FlowCollector<List<VttSpriteMiniature>>) {
        upstream.collect(MiniatureStreamCollector(collector, dataSource))
    }
}
