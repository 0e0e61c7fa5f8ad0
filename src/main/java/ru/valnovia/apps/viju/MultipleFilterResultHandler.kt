/*
 * A fragment result listener that applies the UiMultipleFilter stored under its argument key and
 * ignores results that lack one.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

internal class MultipleFilterResultHandler(private val owner: CatalogFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        result.getParcelable<UiMultipleFilter>("multiple_filter_argument_key")?.let {
            owner.viewModel.applyFilter(it)
        }
    }
}
