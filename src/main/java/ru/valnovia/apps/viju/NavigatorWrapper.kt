package ru.valnovia.apps.viju

import android.net.Uri
import android.os.Bundle

/**
 * Implements VideoListView by forwarding nearly every call to a NavigatorHandler that it holds
 * only after showError hands one over. showLoading drops the held handler, and showError stores a
 * new one. Every other method goes through getNavigatorHandler. Those calls work only between a
 * showError call and the next showLoading call.
 */
class NavigatorWrapper : VideoListView {

    /**
     * Null until showError runs and again after each showLoading call.
     */
    private var navigatorHandler: NavigatorHandler? = null

    override fun showLoading() {
        // Clearing the handler here means any forwarded call made after loading starts throws
        // until showError supplies a handler again.
        navigatorHandler = null
    }

    override fun hideLoading() {
        getNavigatorHandler().hideLoading()
    }

    override fun showPlaylists(
        playlists: List<Session2>,
        menu: String?,
    ) {
        getNavigatorHandler().showPlaylists(playlists, menu)
    }

    /**
     * Unlike the other overrides, this one forwards nothing. It only replaces the stored handler,
     * and a second call overwrites the first.
     */
    override fun showError(navigatorHandler: NavigatorHandler) {
        this.navigatorHandler = navigatorHandler
    }

    override fun showEmpty() {
        getNavigatorHandler().showEmpty()
    }

    override fun showVideoShare(screen: Session2, description: String?) {
        getNavigatorHandler().showVideoShare(screen, description)
    }

    override fun onBack() {
        getNavigatorHandler().onBack()
    }

    override fun onRetry() {
        getNavigatorHandler().onRetry()
    }

    override fun restoreState(bundle: Bundle?) {
        getNavigatorHandler().restoreState(bundle)
    }

    override fun saveState(bundle: Bundle?) {
        getNavigatorHandler().saveState(bundle)
    }

    override fun openUri(link: Uri) {
        getNavigatorHandler().openUri(link)
    }

    override fun showVideo(screen: Session2) {
        getNavigatorHandler().showVideo(screen)
    }

    override fun playVideo(screen: Session2) {
        getNavigatorHandler().playVideo(screen)
    }

    override fun openDetails(
        screen: Session2,
        requestCode: String,
        sharedElement: Bundle?
    ) {
        getNavigatorHandler().openDetails(screen, requestCode, sharedElement)
    }

    override fun openPlayer(screen: Session2, sharedElement: Bundle) {
        getNavigatorHandler().openPlayer(screen, sharedElement)
    }

    override fun showDetails(screen: Session2, sharedElement: Bundle?) {
        getNavigatorHandler().showDetails(screen, sharedElement)
    }

    override fun addToFavorites(screen: Session2) {
        getNavigatorHandler().addToFavorites(screen)
    }

    override fun showTitle(screen: Session2, title: String?) {
        getNavigatorHandler().showTitle(screen, title)
    }

    override fun removeVideo(screen: Session2) {
        getNavigatorHandler().removeVideo(screen)
    }

    override fun updateVideo(screen: Session2) {
        getNavigatorHandler().updateVideo(screen)
    }

    /**
     * requireNotNull throws IllegalArgumentException when no handler is held, for example when
     * hideLoading is called right after showLoading.
     */
    private fun getNavigatorHandler(): NavigatorHandler {
        return requireNotNull(navigatorHandler)
    }
}
