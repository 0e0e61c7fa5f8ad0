/*
 * Video moment adapter delegate that reuses the base view holder and reshapes it. The container
 * fills the parent's width and takes its padding from the optional config. The video container is
 * resized to zero and the size limiter is hidden. Every callback defaults to a no-op handler and
 * is passed to the base delegate unchanged.
 */
package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ru.valnovia.apps.viju.UiVideoMoment as VideoMoment

open class VideoMomentItemDelegate(
    imageLoader: ImageLoader,
    private val config: VideoMomentPadding? = null,
    menuEnabled: Boolean = true,
    removeEnabled: Boolean = false,
    progressVisible: Boolean = false,
    clickAction: (VideoMoment) -> Unit = NoOpConsumer1,
    playedCallback: (VideoMoment) -> Unit = NoOpConsumer2,
    endPlayedCallback: LongConsumer = NoOpLongHandler,
    videoMomentMenuCallback: (VideoMoment) -> Unit = IgnoreResultFunction,
    videoMomentRemoveCallback: (VideoMoment) -> Unit = NoOpRemoveCallback
) : VideoMomentAdapterDelegate(
    imageLoader = imageLoader,
    menuEnabled = menuEnabled,
    removeEnabled = removeEnabled,
    progressVisible = progressVisible,
    clickAction = clickAction,
    playedCallback = playedCallback,
    endPlayedCallback = endPlayedCallback,
    videoMomentMenuCallback = videoMomentMenuCallback,
    videoMomentRemoveCallback = videoMomentRemoveCallback
) {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VideoMomentAdapterDelegate.VideoMomentViewHolder {
        return super.createViewHolder(inflater, parent)
            .apply {
                // These changes run once per created holder, so they apply to every bound item
                // without any per-bind work.
                val containerLayout = binding.containerLayout
                containerLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // Each side falls back to the padding already on the inflated layout, so a null
                // config leaves all four sides as they are. Start and end are relative, so in a
                // right-to-left layout start is the right edge.
                containerLayout.setPaddingRelative(
                    config?.start ?: containerLayout.paddingStart,
                    config?.top ?: containerLayout.paddingTop,
                    config?.end ?: containerLayout.paddingEnd,
                    config?.bottom ?: containerLayout.paddingBottom
                )

                // Setting both sizes to 0 replaces whatever size the layout file gives the video
                // container.
                binding.videoContainerMoment.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = 0
                    height = 0
                }
                // isVisible = false sets GONE, so the limiter takes no space in the layout.
                binding.sizeLimiterLayout.isVisible = false
            }
    }
}
