package ru.valnovia.apps.viju

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper
import kotlin.properties.Delegates

/**
 * Bucket for a NestedScrollView: its video rows are those of the lists (RecyclerViews with a
 * LinearLayoutManager) it holds, each looked at as RecyclerViewBucket does. Both properties must be
 * set before use.
 */
internal class NestedScrollViewBucket : VideoBucket {

    var nestedScrollView: NestedScrollView by Delegates.notNull()

    var videoOnScrollChangeListener: VideoOnScrollChangeListener by Delegates.notNull()

    override fun canHandle(view: View): Boolean = nestedScrollView == view

    override fun getItems(): List<Playback> =
        recyclerViewsIn(nestedScrollView)
            .filter { it.layoutManager is LinearLayoutManager }
            .flatMap { list -> RecyclerViewBucket().also { it.recyclerView = list }.getItems() }

    override fun release() {
        nestedScrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }

    private fun recyclerViewsIn(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclerViewsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object

    /** Each scroll of the view makes the helper choose the row to play again. */
    internal class VideoOnScrollChangeListener(val videoHelper: ScrollableVideoHelper) :
        NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            videoHelper.sync()
        }
    }
}
