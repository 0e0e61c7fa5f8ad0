/*
 * Presenter over a VideoListView holding a RequestFactory and implementing PromoScope.
 */
package ru.valnovia.apps.viju

class DependentPresenter(
    val router: VideoListView,
    val store: RequestFactory
) : BasePresenter<VideoListView>(router), PromoScope
