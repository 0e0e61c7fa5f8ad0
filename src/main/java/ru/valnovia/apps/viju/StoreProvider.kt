package ru.valnovia.apps.viju

/**
 * Implemented by the application: hands out one navigation store per key and the state
 * persistence source.
 */
interface StoreProvider {
    val statePersistence: DataSource

    fun getStore(key: String): VideoListView
}
