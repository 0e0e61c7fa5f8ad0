/*
 * Presenter that answers a password change by calling exit on its view.
 */
package ru.valnovia.apps.viju

class RoutingProxy(
    private val config: VideoListView,
    private val handler: RequestFactory
): BasePresenter<VideoListView>(config), PosterTarget {

    override fun onPasswordChanged() = config.exit()

}
