/*
 * When closed, pushes the session factory's current config to the host view through updateVideo.
 */
package ru.valnovia.apps.viju

class ProviderSyncTask(private val host: VideoListView, private val provider: SessionFactory) : BasePresenter<VideoListView>(host), PlayerListener {
    override fun onClose() {
        host.updateVideo(provider.getConfig())
    }
}
