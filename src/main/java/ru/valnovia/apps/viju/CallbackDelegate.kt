/*
 * A BasePresenter for a VideoListView that is also typed as an ItemMarker and adds no members.
 */
package ru.valnovia.apps.viju

class CallbackDelegate(
    videoListView: VideoListView
) : BasePresenter<VideoListView>(videoListView), ItemMarker
