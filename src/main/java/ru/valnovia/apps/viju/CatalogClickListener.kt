package ru.valnovia.apps.viju

import android.view.View

/**
 * The catalog's click listener; [action] tells which view was clicked: 0 the toolbar's navigation
 * icon (back), 1 the filter button (opens the filter screen with the current filter and the
 * loaded genres and countries), 2 the reload button (loads the current page again).
 */
internal class CatalogClickListener(
    private val fragment: CatalogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        when (action) {
            0 -> fragment.findRouter().exit()
            1 -> viewModel.navigator.showCatalog(viewModel.multipleFilter, viewModel.genres, viewModel.countries)
            else -> viewModel.loadVideos()
        }
    }
}
