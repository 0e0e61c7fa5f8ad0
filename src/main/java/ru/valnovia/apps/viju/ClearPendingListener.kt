/*
 * Fragment result listener that clears the season screen's pending item, if one is set, whatever
 * key or bundle arrives.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

class ClearPendingListener (private val fragment: SeasonFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val viewModel = fragment.viewModel
        viewModel.pendingItem?.let { viewModel.clearPending(it) }
    }
}
