package ru.valnovia.apps.viju

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper

/**
 * The video list's adapter-side helpers.
 */
class VideoAdapter {

    /**
     * Watches a video list's adapter: once changed data is laid out in [view], [videoHelper]
     * picks again which item plays.
     */
    class Observer internal constructor(val view: View, internal val videoHelper: ScrollableVideoHelper) :
        RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            view.viewTreeObserver.addOnGlobalLayoutListener(SelfRemovingLayoutListener(this))
        }
    }
}

/** Picks again which item of the attached views plays. */
internal fun ScrollableVideoHelper.update() = sync()
