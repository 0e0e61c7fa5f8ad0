/*
 * Presenter over a VideoListView that also implements AuthComponent and adds no members of its
 * own.
 */
package ru.valnovia.apps.viju

class ServiceRouter(view: VideoListView) : BasePresenter<VideoListView>(view), AuthComponent
