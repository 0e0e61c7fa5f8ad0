package ru.valnovia.apps.viju

/**
 * Component of the similar-content screen. Registered under the ScreenSource key.
 */
interface SimilarComponent : AppComponentBase {
    fun viewModelProvider(): SimilarTapeViewModel
    fun imageLoader(): ResourcesProvider
    fun itemFormatter(): ViewHolderFactory
}
