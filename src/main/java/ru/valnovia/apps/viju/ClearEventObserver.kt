package ru.valnovia.apps.viju

/**
 * Empties the videos list; the emitted value carries nothing.
 */
internal class ClearEventObserver(private val fragment: CatalogFragment) : (Any) -> Unit {
    override fun invoke(signal: Any) {
        fragment.videosAdapter.clearItems()
    }
}
