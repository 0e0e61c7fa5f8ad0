package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.utils.scrollablevideohelper.ScrollableVideoHelper

/**
 * The names ScrollableVideoHelper gives the bucket of a NestedScrollView: the bucket is a
 * VideoScrollHandler, its scroll listener a VideoScrollHandler.VideoScrollChangeListener.
 */
internal object NestedScrollViewBucket {
    operator fun invoke(): VideoScrollHandler = VideoScrollHandler()

    fun VideoOnScrollChangeListener(videoHelper: ScrollableVideoHelper) =
        VideoScrollHandler.VideoScrollChangeListener(videoHelper)
}
