package ru.valnovia.apps.viju

/**
 * Component of the search screen. Registered under the SearchSource key.
 */
interface SearchComponent : AppComponentBase, ScreenDependencies2 {
    fun contentViewModel(): ContentViewModel

    interface Factory
}
