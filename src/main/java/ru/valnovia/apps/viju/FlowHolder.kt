/*
 * Binds a VideoListView to BasePresenter and implements VideoListContract without added members.
 */
package ru.valnovia.apps.viju

class FlowHolder(view: VideoListView) : BasePresenter<VideoListView>(view), VideoListContract
