/*
 * Picks at most two adjacent visible RecyclerView rows that show a video and turns each into a
 * Playback with its visible fraction and distance from the screen origin. The recyclerView, scroll
 * listener and adapter observer must be assigned before use, because their notNull delegates throw
 * when read unset. The nested listener and observer call ScrollableVideoHelper.sync on every
 * scroll, and once after the layout that follows a data change. release detaches both. The Rect
 * and array buffers are shared and overwritten on each item.
 */
package ru.valnovia.apps.viju

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.properties.Delegates

/**
 * Bucket для RecyclerView
 */
internal open class RecyclerViewBucket : VideoBucket {

    var recyclerView: RecyclerView by Delegates.notNull()

    var videoScrollListener: VideoScrollListener by Delegates.notNull()

    var videoAdapterDataObserver: RecyclerView.AdapterDataObserver by Delegates.notNull()

    private val visibleRect = Rect()

    private val drawingRect = Rect()

    private val screenLocation = IntArray(2)

    override fun canHandle(view: View): Boolean {
        return recyclerView == view
    }

    override fun getItems(): List<Playback> {
        // Throws IllegalArgumentException unless the layout manager is a LinearLayoutManager or a
        // subclass of it.
        val lm = requireNotNull((recyclerView.layoutManager as? LinearLayoutManager))
        val firstVisiblePosition = lm.findFirstVisibleItemPosition()
        // at most two neighbouring items are considered
        val lastVisiblePosition = min(firstVisiblePosition + 1, lm.findLastVisibleItemPosition())
        val videoItem1 = recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition)?.let { createVideoItem(it) }
        val result = mutableListOf(videoItem1)
        if (firstVisiblePosition != lastVisiblePosition) {
            result.add(recyclerView.findViewHolderForAdapterPosition(lastVisiblePosition)?.let { createVideoItem(it) })
        }
        // Drops positions with no view holder and holders rejected by createVideoItem.
        return result.filterNotNull()
    }

    private fun createVideoItem(vh: RecyclerView.ViewHolder): Playback? {
        // Holders that are not VideoViewHolder, or that have an empty url, yield null and are
        // filtered out by getItems.
        return if (vh !is VideoViewHolder || (vh as VideoViewHolder).url.isEmpty()) {
            null
        } else {
            vh.itemView.getLocationOnScreen(screenLocation)
            // These buffers are reused for every item, so they are cleared before being filled
            // again.
            visibleRect.setEmpty()
            drawingRect.setEmpty()
            // rect aliases drawingRect, so the intersect below changes the shared buffer.
            val rect = drawingRect
            val globalVisible = vh.itemView.getGlobalVisibleRect(visibleRect)
            vh.itemView.getDrawingRect(rect)
            val clipBounds = vh.itemView.clipBounds
            if (clipBounds != null) {
                // Rect.intersect changes rect only when the two rects overlap. Otherwise rect
                // keeps the full drawing area.
                rect.intersect(clipBounds)
            }
            // Fraction example: a 1000x500 drawing area with 1000x250 visible gives 250000/500000
            // = 0.5.
            val totalS = rect.width() * rect.height()
            // -1 marks an item that is not attached or not visible at all
            val itemLength = if (!vh.itemView.isAttachedToWindow || !globalVisible) {
                -1.0f
            } else if (totalS > 0) {
                val partS = visibleRect.width() * visibleRect.height()
                partS / totalS.toFloat()
            } else {
                // A zero-area drawing rect gives 0 and avoids dividing by zero.
                0.0f
            }
            val x = screenLocation[0]
            val y = screenLocation[1]
            // Measured from the screen's (0,0) to the item's top-left corner. An item at (300,400)
            // gives 500.
            val distanceToCenter =
                sqrt(
                    (0 - x).toDouble().pow(2.0) + (0 - y).toDouble().pow(2.0)
                )
            Playback(vh, itemLength, distanceToCenter, vh.videoId)
        }
    }

    override fun release() {
        recyclerView.removeOnScrollListener(videoScrollListener)
        // The observer is unregistered only while an adapter is set.
        if (recyclerView.adapter != null) {
            recyclerView.adapter!!.unregisterAdapterDataObserver(videoAdapterDataObserver)
        }
    }

    companion object

    /**
     * Only onChanged is handled. sync waits for the next global layout so that it sees the rebound
     * views.
     */
    internal class VideoAdapterObserver(val recyclerView: RecyclerView, val videoHelper: ScrollableVideoHelper) :
        RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing itself first makes the listener fire once per change.
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    videoHelper.sync()
                }
            })
        }
    }

    internal class VideoScrollListener(val videoHelper: ScrollableVideoHelper) : RecyclerView.OnScrollListener() {

        /**
         * Syncs on every scroll callback, whatever the dx and dy values.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            videoHelper.sync()
        }
    }
}
