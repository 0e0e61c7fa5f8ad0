package ru.valnovia.apps.viju

/**
 * Gives the continue-watching card's time unit labels (string resources) from its resources.
 */
class ContinueWatchTimeFormatter(private val adapter: ContinueWatchingAdapter) : (Int) -> String {
    override fun invoke(labelRes: Int): String = adapter.resourcesProvider.getString(labelRes)
}
