package ru.valnovia.apps.viju

/**
 * A container fragment that owns the router of the screens inside it (a chain). The screens
 * below find it as their RouterProvider.
 */
interface RouterHolder : RouterProvider {
    fun getRouter(): VideoListView

    override fun provideRouter(): VideoListView = getRouter()
}

/**
 * The application's routers per chain key; the application serves them as its stores.
 */
typealias RoutersProvider = StoreProvider

fun StoreProvider.provideRouter(key: String): VideoListView = getStore(key)

/**
 * Implemented by the application: the deep-link handling for the chains' navigators.
 */
interface DeepLinkHandlerProvider {
    fun provideDeepLinkHandler(): UriDataSource
}
