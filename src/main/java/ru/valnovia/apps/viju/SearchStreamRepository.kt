package ru.valnovia.apps.viju

/** The search repository SearchUseCaseFactory builds for any type but 0, over the same remote source and dispatchers. */
class SearchStreamRepository(
    private val remoteSource: ContentSearchRemoteSource,
    private val dispatchersProvider: ConfigProvider
)
