/*
 * Presenter over a VideoListView that also takes a LinkProvider.
 */
package ru.valnovia.apps.viju

class TapeItemPresenter(val analytic: VideoListView, val fragmentProvider: LinkProvider) : BasePresenter<VideoListView>(analytic), TapeItemTarget {}
