/*
 * Copies the watching item and the clear flag from a fragment result bundle into the season
 * fragment's view model. The request key is not used.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

class WatchingItemArgumentsReader(private val owner: SeasonFragment) : (String, Bundle) -> Unit {
    override operator fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = owner.viewModel
        // The item is null when the key is absent.
        val watchingItem = bundle.getParcelable<UiWatchingItem>("watching_item_argument_key")
        // getBoolean yields false when the key is absent.
        val clearWatchingItem = bundle.getBoolean("clear_watching_item_argument_key")
        viewModel.watchingItem = watchingItem
        viewModel.clearWatchingItem = clearWatchingItem
    }
}
