package ru.valnovia.apps.viju

/**
 * The push token registration of the messaging service: [pushRepository] sends a token to the
 * backend, on the dispatchers of [dispatchersProvider].
 */
class PushRepository(
    private val pushRepository: DataFetcher,
    private val dispatchersProvider: DualSource,
)
