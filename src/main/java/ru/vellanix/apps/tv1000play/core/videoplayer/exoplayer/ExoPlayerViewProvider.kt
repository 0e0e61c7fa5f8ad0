/*
 * Backs the generic player frame with a single ExoPlayer PlayerView, created lazily on first use
 * and given a generated id. Every setting the frame forwards is applied to that one instance,
 * translating the app's ScaleMode and BufferingIndicatorMode values to PlayerView constants, and
 * the video size is read from whatever player the view currently holds.
 */
package ru.vellanix.apps.tv1000play.core.videoplayer.exoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import ru.vellanix.apps.tv1000play.core.videoplayer.api.AbstractVideoPlayerViewProvider
import ru.valnovia.apps.viju.BufferingIndicatorMode
import ru.valnovia.apps.viju.ScaleMode
import ru.valnovia.apps.viju.VisibilityListenerAdapter
import ru.valnovia.apps.viju.intOrZero

/**
 * Визуальное отображение [PlayerView] для Exoplayer
 *
 */
class ExoPlayerViewProvider(
    context: Context,
    attrs: AttributeSet?
) : AbstractVideoPlayerViewProvider(context, attrs) {

    /**
     * The generated id lets the view hierarchy save and restore this PlayerView's state; lazy
     * makes createView and every setter share one instance.
     */
    private val playerViewLazy = lazy { PlayerView(context, attrs).apply { id = View.generateViewId() } }

    override fun createView(): View {
        return getPlayerView()
    }

    private fun getPlayerView(): PlayerView {
        return playerViewLazy.value
    }

    /**
     * The chain is null while no player is set on the view, and intOrZero receives that null.
     */
    override val heightVideoFrame: Int
        get() = getPlayerView().player?.videoSize?.height.intOrZero()

    override val widthVideoFrame: Int
        get() = getPlayerView().player?.videoSize?.width.intOrZero()

    override fun setControllerAutoShow(controllerAutoShow: Boolean) {
        getPlayerView().controllerAutoShow = controllerAutoShow
    }

    override fun setControllerHideOnTouch(controllerHideOnTouch: Boolean) {
        getPlayerView().controllerHideOnTouch = controllerHideOnTouch
    }

    override fun setControllerVisibilityListener(visibilityFun: (Boolean) -> Unit) {
        getPlayerView().setControllerVisibilityListener(VisibilityListenerAdapter(visibilityFun))
    }

    override fun setEnableAdGroupMarkers(enableAdGroupMarkers: Boolean) {
        getPlayerView().setExtraAdGroupMarkers(null, null)
    }

    override fun setResizeMode(resizeMode: ScaleMode) {
        // Used as a value, this when must cover every ScaleMode, so a new mode fails to compile
        // until it is mapped here.
        val mode = when (resizeMode) {
            ScaleMode.Fit -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            ScaleMode.Fixed_height -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            ScaleMode.Fixed_width ->  AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            ScaleMode.Filed ->  AspectRatioFrameLayout.RESIZE_MODE_FILL
            ScaleMode.Zoom -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
        getPlayerView().resizeMode = mode
    }

    /**
     * Both axes use the same factor, scaling the whole view around its pivot, which by default is
     * its centre.
     */
    override fun setScale(scale: Float) {
        getPlayerView().scaleX = scale
        getPlayerView().scaleY = scale
    }

    override fun setShowBuffering(showBuffering: BufferingIndicatorMode) {
        val mode = when (showBuffering) {
            BufferingIndicatorMode.ALWAYS -> PlayerView.SHOW_BUFFERING_ALWAYS
            BufferingIndicatorMode.NEVER -> PlayerView.SHOW_BUFFERING_NEVER
            BufferingIndicatorMode.WHEN_PLAYING -> PlayerView.SHOW_BUFFERING_WHEN_PLAYING
        }
        getPlayerView().setShowBuffering(mode)
    }

    override fun setVisibleController(visible: Boolean) {
        if (visible) {
            getPlayerView().showController()
        } else {
            getPlayerView().hideController()
        }
    }
}
