package ru.valnovia.apps.viju

import android.net.Uri
import android.os.Bundle

/**
 * View contract the presenter drives for loading, content, error and navigation on a video list.
 */
interface VideoListView {

    fun showLoading()
    fun hideLoading()

    fun showPlaylists(
        playlist: List<Session2>,
        title: String?
    )

    fun showError(error: NavigatorHandler)
    fun showEmpty()
    fun showVideoShare(session: Session2, shareUrl: String?)
    fun onBack()

    /**
     * Leaves the current screen: onBack under the navigator's name, as Java callers (the toolbar close
     * items of ActionListener) call it.
     */
    fun exit() = onBack()

    fun onRetry()
    fun saveState(outState: Bundle?)
    fun restoreState(state: Bundle?)
    fun openUri(uri: Uri)

    /** Opens [url] outside the app. */
    fun openExternal(url: String) = openUri(Uri.parse(url))

    /** Opens the payment method screen for [offer]. */
    fun openPurchase(offer: Offer) = updateVideo(PaymentMethodScreen(offer.model))

    fun showVideo(id: Session2)
    fun playVideo(id: Session2)
    fun openDetails(
        id: Session2,
        name: String,
        extras: Bundle?
    )

    /**
     * Unlike openDetails, extras here are required and cannot be null.
     */
    fun openPlayer(
        id: Session2,
        extras: Bundle
    )

    /**
     * Extras default to null, so callers may pass only the details.
     */
    fun showDetails(
        details: Session2,
        extras: Bundle? = null,
    )

    fun addToFavorites(id: Session2)
    fun showTitle(id: Session2, text: String?)
    fun removeVideo(id: Session2)
    fun updateVideo(id: Session2)

    companion object {
        const val defaultCode = 0
    }
}
