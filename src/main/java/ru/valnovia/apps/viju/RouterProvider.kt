package ru.valnovia.apps.viju

/**
 * Implemented by a host (the activity, or a container fragment) that owns the router of the
 * screens below it.
 */
interface RouterProvider {
    fun provideRouter(): VideoListView
}
