/*
 * Adapts MainViewModel into a (UiVideoMoment) -> Unit callback that opens a video moment. It
 * routes to a movie screen or a general content screen depending on the content type, then records
 * the open with the view model's tracker.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.AdaptedFunctionReference as FunctionReferenceImpl

class OpenMovieAdapter(owner: MainViewModel) :
    FunctionReferenceImpl(1, owner, MainViewModel::class.java, "openMovieAction",
        "openMovieAction(Lru/vellanix/apps/tv1000play/middleware/videomoment/model/UiVideoMoment;)V", 0),
    (UiVideoMoment) -> Unit
{
    override fun invoke(p1: UiVideoMoment)
    {
        val viewModel = receiver as MainViewModel
        // A moment without a content type is opened as a movie.
        val type = p1.contentType ?: ContentType.MOVIE
        when (type)
        {
            ContentType.MOVIE -> viewModel.router.navigateTo(MovieScreen(p1.contentId, p1.position, 22))
            else -> viewModel.router.navigateTo(ContentScreen(p1.contentId, p1.position, 22))
        }
        // The same MOVIE default is applied here, so the tracked type matches the screen chosen
        // above.
        viewModel.tracker.trackOpen(p1.id, p1.contentType ?: ContentType.MOVIE, p1.contentId)
    }
}
