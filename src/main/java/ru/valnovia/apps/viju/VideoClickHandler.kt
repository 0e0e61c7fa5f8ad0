/*
 * Handles a tap on a catalog item: logs an event for the content type, reports the click to
 * analytics, then passes the item's id, type and title to the navigator.
 */
package ru.valnovia.apps.viju

internal class VideoClickHandler(private val f: CatalogFragment) : ((ProgramContent) -> Unit) {
    override fun invoke(e: ProgramContent) {
        val viewModel = f.viewModel
        // Only movies and serials are handled; any other content type throws before anything is
        // logged.
        val event = when (viewModel.multipleFilter.typeContent) {
            UiMultipleFilter.Type.MOVIES -> MovieEvent(e.title, e.id, 9)
            UiMultipleFilter.Type.SERIALS -> AnalyticsEvent4(e.title, e.id, 12)
            else -> throw IllegalStateException("Current content type [$viewModel] not support!")
        }
        viewModel.eventBus.log(event)
        viewModel.analytics.onVideoClicked(e.id, viewModel.multipleFilter.typeContent, e.title)
        // The tapped title's card opens (the catalog's navigator: CardMovieScreen).
        viewModel.navigator.showMessage(e.id, viewModel.multipleFilter.typeContent, e.title)
    }
}
