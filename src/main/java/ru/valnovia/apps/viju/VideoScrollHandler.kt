/*
 * Wraps a NestedScrollView whose scrolling keeps a ScrollableVideoHelper in step, because the
 * nested listener calls sync on every scroll change. nestedScrollView must be set before canHandle
 * or release is called, or Delegates.notNull throws. release only detaches the listener, and the
 * handler offers no playback items.
 */
package ru.valnovia.apps.viju

import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.properties.Delegates
import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper

class VideoScrollHandler : ViewPresenter {

    companion object
    var nestedScrollView: NestedScrollView by Delegates.notNull()
    var videoOnScrollChangeListener: NestedScrollView.OnScrollChangeListener by Delegates.notNull()

    override fun canHandle(v: View) = v == nestedScrollView

    override fun getItems(): List<Playback> = listOf()

    override fun release() {
        nestedScrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }

    internal class VideoScrollChangeListener(private val videoHelper: ScrollableVideoHelper) :
        NestedScrollView.OnScrollChangeListener {

        override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            videoHelper.sync()
        }
    }
}
