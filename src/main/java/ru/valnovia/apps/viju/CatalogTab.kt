/*
 * Pairs a fixed tag with a factory that builds a new CatalogFragment on each call.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

internal class CatalogTab(isShowBack: Boolean, multipleFilter: UiMultipleFilter?) : FragmentScope {

    override val tag = "CatalogFragment"

    override val fragmentProvider: () -> CatalogFragment =
        {
            CatalogFragment().apply {
                // The arguments carry the constructor values, and a null filter is still stored
                // under its key.
                arguments = bundleOf(
                    "multiple_filter_argument_key" to multipleFilter,
                    "is_show_back_argument_key" to isShowBack
                )
            }
        }
}
