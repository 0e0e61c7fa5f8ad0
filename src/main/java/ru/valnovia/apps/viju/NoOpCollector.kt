package ru.valnovia.apps.viju

class NoOpCollector(val delegate: SharedMarker) : SuspendDataSource {
    /**
     * Ignores the data; the delegate is never called here.
     */
    override suspend fun requestData(data: String) {
        // Nothing to request here.
    }
}
