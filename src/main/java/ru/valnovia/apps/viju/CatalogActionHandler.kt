package ru.valnovia.apps.viju

/**
 * A click on the pending row of the catalog: after a failed page it loads that page again; a row
 * that is still loading ignores the click.
 */
internal class CatalogActionHandler(private val fragment: CatalogFragment) : (UiCatalogItem) -> Unit {
    override fun invoke(item: UiCatalogItem) {
        if (item is PendingRequest && item.isError) {
            fragment.viewModel.loadVideos()
        }
    }
}
