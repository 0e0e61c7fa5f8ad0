/*
 * A BasePresenter bound to a VideoListView that is also a SettingsSection and keeps a
 * RequestFactory.
 */
package ru.valnovia.apps.viju

class RouterHolder2(
    private val router: VideoListView,
    private val params: RequestFactory
) : BasePresenter<VideoListView>(router), SettingsSection
