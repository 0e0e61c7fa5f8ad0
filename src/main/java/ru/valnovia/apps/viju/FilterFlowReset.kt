package ru.valnovia.apps.viju

/**
 * Resets the filter screen's list of filters: the list that the flow keeps for a collector that
 * comes later is dropped, so a view created after this call draws no old filters and waits for
 * the next list that the view model sends.
 */
fun EventFlow<List<UiFilter>>.reset() {
    resetReplayCache()
}
