/*
 * Answers quiz genre callbacks by asking the converter for a result and passing it to the view:
 * continuing plays what goBack returns, and picking a genre updates the view with that genre's
 * collection.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Genre

class ContentPresenter(
    private val view: VideoListView,
    private val converter: RequestFactory,
) : BasePresenter<VideoListView>(view),
    QuizGenreView {

    override fun onContinue() {
        view.playVideo(converter.goBack())
    }

    override fun showGenres(genre: Genre) {
        view.updateVideo(converter.showCollection(genre))
    }
}
