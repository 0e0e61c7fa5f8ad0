package ru.valnovia.apps.viju

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Attaches the snap helper to [recyclerView] (null detaches it).
 */
fun SnapHelper.a(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)

/**
 * A phone is a device whose theme allows portrait only (the isOnlyPortrait theme attribute), as
 * the analytics tell phones from tablets.
 */
fun Context.isPhone(): Boolean = isOnlyPortraitAttr()

/**
 * Pads the view on [sides] by the system bars and display cutout, as the window reports them; the
 * other sides keep their padding.
 */
fun View.applySideInsets(vararg sides: Side) {
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        view.setPadding(
            left + if (Side.LEFT in sides) insets.left else 0,
            top + if (Side.TOP in sides) insets.top else 0,
            right + if (Side.RIGHT in sides) insets.right else 0,
            bottom + if (Side.BOTTOM in sides) insets.bottom else 0,
        )
        windowInsets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * [ScrollableVideoHelper.attach] under the tape's names: the video of the item that shows more
 * than [maxVisibility] of itself in [recyclerView] plays in [videoComponent].
 */
internal fun ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper.attach(
    recyclerView: View,
    videoComponent: PlayerHandle,
    lifecycle: androidx.lifecycle.Lifecycle,
    maxVisibility: Float,
) = attach(recyclerView, videoComponent, lifecycle, maxVisibility)

/** The tape's endless scrolling: the list's pagination listener. */
typealias EndlessScrollListener = InfiniteScrollListener

/**
 * Adds pagination to [recyclerView] (a LinearLayoutManager list): [onLoadMore] runs once it is
 * scrolled to within [threshold] items of its end; the listener is returned for removal.
 */
fun addEndlessScrollListener(recyclerView: RecyclerView, threshold: Int, onLoadMore: () -> Unit): InfiniteScrollListener =
    recyclerView.attachPagination(threshold, onLoadMore)
