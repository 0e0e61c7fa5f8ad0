/*
 * A video-list presenter that hands screen to BasePresenter and adds no members.
 */
package ru.valnovia.apps.viju

class ScreenPresenter2(
    val screen: VideoListView,
) : BasePresenter<VideoListView>(screen), VideoListPresenter
