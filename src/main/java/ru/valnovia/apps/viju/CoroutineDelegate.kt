/*
 * DataFetcher that forwards each query to the suspending data source.
 */
package ru.valnovia.apps.viju

internal class CoroutineDelegate constructor(
    private val delegate: SuspendDataSource,
) : DataFetcher {
    override suspend fun fetch(query: String) {
        delegate.requestData(query)
    }
}
