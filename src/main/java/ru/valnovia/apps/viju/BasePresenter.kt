package ru.valnovia.apps.viju

import android.net.Uri

/**
 * Super class of the presenters: each is built around the view (or router) that it drives and
 * keeps it for its whole life.
 */
abstract class BasePresenter<V>(view: V) {
    private val attachedView: V = view

    /** Opens [uri] in the view this presenter drives, when that view opens links (a VideoListView). */
    protected fun openLink(uri: Uri) {
        (attachedView as? VideoListView)?.openUri(uri)
    }
}
