/*
 * Forwards each tape callback to fragment.viewModel, reading it at call time rather than caching
 * it. Most handlers delegate straight to one view model method. A rating click first records the
 * moment, the page and a pending flag, then requests a rating. A retry clears the pending moment
 * and restarts the reload task in the view model's scope.
 */
package ru.valnovia.apps.viju

class PlayerCallbacksAdapter(
    @JvmField val fragment: KinomsTapeFragment,
) : KinomsTape.KinomsTapeCallback {

    override fun onPlayClick(video: UiVideoMoment) {
        fragment.viewModel.openItem(video)
    }

    override fun onInfoClick(video: UiVideoMoment) {
        fragment.viewModel.refreshSubscription(video)
    }

    override fun onPosterClick(video: UiVideoMoment) {
        fragment.viewModel.removeFromCollection(video)
    }

    override fun onShareClick(video: UiVideoMoment) {
        fragment.viewModel.toggleResizeMode(video)
    }

    override fun onRatingClick(video: UiVideoMoment, pageNumber: Int) {
        val viewModel = fragment.viewModel
        // These pending fields are set before requestRating, so they are already in place when it
        // runs.
        viewModel.pendingMoment = video
        viewModel.pendingPage = pageNumber
        viewModel.pendingRating = true
        viewModel.requestRating(video)
    }

    override fun onMyCollectionClick(video: UiVideoMoment) {
        // The fragment's landscape lock is set before playback is started for the item.
        fragment.isLandscapeLocked = true
        fragment.viewModel.playItem(video)
    }

    override fun onWatchProgress(video: UiVideoMoment, progress: Long, checkSeek: Boolean) {
        fragment.viewModel.onWatchProgress(video, progress, checkSeek)
    }

    override fun onRetryClick() {
        val viewModel = fragment.viewModel
        viewModel.pendingMoment = null
        viewModel.reloadTask.start(AndroidExtensions.viewModelScope(viewModel))
    }

    /**
     * This returns null whenever the view model has no resize mode set.
     */
    override fun getScaleMode(): ScaleMode? {
        return fragment.viewModel.resizeMode
    }

    override fun onItemRecycled(video: UiVideoMoment) {
        fragment.viewModel.showPendingAlert(video)
    }
}
