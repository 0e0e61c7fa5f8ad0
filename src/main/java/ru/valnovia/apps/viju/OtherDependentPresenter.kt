/*
 * Presenter over a VideoListView holding a RequestFactory and implementing OtherPromoScope.
 */
package ru.valnovia.apps.viju

class OtherDependentPresenter(val router: VideoListView, val store: RequestFactory) : BasePresenter<VideoListView>(router), OtherPromoScope {
}
