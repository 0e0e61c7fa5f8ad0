/*
 * Turns filter and content events into calls on a VideoListView: each handler has the
 * RequestFactory build a target and hands it to the view, opening details under
 * filter_request_code for the catalog filter.
 */
package ru.valnovia.apps.viju

internal class FilterNavigator(
    private val navigator: VideoListView,
    private val filterMapper: RequestFactory
) : BasePresenter<VideoListView>(navigator), PasswordView {
    override fun showCatalog(filter: UiMultipleFilter, genres: List<GenreModel>, countries: List<CodeTitle>) {
        navigator.openDetails(
            id = filterMapper.showFilters(filter, genres, countries),
            name = "filter_request_code",
            extras = null
        )
    }

    override fun showMessage(contentId: String, typeContent: ContentType, videoName: String) {
        // The content type is sent by its ordinal, so reordering ContentType changes the value
        // passed.
        navigator.updateVideo(filterMapper.showNotice(contentId, typeContent.ordinal, videoName))
    }

    override fun hideKeyboard() {
        navigator.updateVideo(filterMapper.showSubscriptions())
    }
}
