/*
 * A presenter bound to a VideoListView that also serves as an AuthNavigation, adding no members of
 * its own.
 */
package ru.valnovia.apps.viju

class AuthNavigationAdapter(
    videoListView: VideoListView
) : BasePresenter<VideoListView>(videoListView), AuthNavigation
