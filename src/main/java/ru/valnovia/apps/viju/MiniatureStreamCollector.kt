/*
 * Parses each incoming stream with the data source's miniature parser and emits the resulting list
 * downstream, one list per stream, in arrival order.
 */
package ru.valnovia.apps.viju

import java.io.InputStream
import kotlinx.coroutines.flow.FlowCollector

class MiniatureStreamCollector(
    private val collector: FlowCollector<List<VttSpriteMiniature>>,
    private val dataSource: NetworkContentDataSource
) : FlowCollector<InputStream>
{
    override suspend fun emit(value: InputStream)
    {
        val parsedMiniature = dataSource.miniatureParser.parser.parse(value)
        collector.emit(parsedMiniature);
    }
}
