/*
 * Passes a watching item from a result bundle to the fragment's view model, or clears it.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

class WatchingItemSaver(private val owner: CardMovieFragment) : TwoArgFunction<String, Bundle, Unit> {
    override fun invoke(key: String, param: Bundle) {
        val model = owner.viewModel

        val watchingItem = param.getParcelable<UiWatchingItem>("watching_item_argument_key")
        val needToClearItem = param.getBoolean("clear_watching_item_argument_key", false)
        // The clear flag wins: if both are set, playback is cleared; if neither is set, nothing is
        // called.
        when {
            needToClearItem -> model.onPlaybackUpdated(null)
            watchingItem != null -> model.onPlaybackUpdated(watchingItem)
        }
    }
}
