package ru.valnovia.apps.viju

/** A header of a pushed HTTP/2 request or response (okhttp's Header). */
typealias ListEntry = okhttp3.internal.http2.Header

/** The HTTP/2 error code a pushed stream was reset with (okhttp's ErrorCode). */
typealias ItemError = okhttp3.internal.http2.ErrorCode

/**
 * The default [ItemActionHandler]: every pushed stream is cancelled, so its headers and data are
 * refused and a reset is ignored.
 */
class ItemActionHandlerDefault : ItemActionHandler {

    override fun canAddItems(lastItemPosition: Int, items: MutableList<ListEntry>): Boolean = true

    override fun addItems(lastItemPosition: Int, items: MutableList<ListEntry>, removeLoadingIndicator: Boolean): Boolean = true

    override fun notifyItem(itemPosition: Int, error: ItemError) {
    }

    override fun filterItems(lastItemPosition: Int, itemPosition: ItemSource, depth: Int, isLastLevel: Boolean): Boolean = true
}
