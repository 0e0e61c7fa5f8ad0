package ru.valnovia.apps.viju

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** A slider over whose thumb a [SliderBubbleController] shows a progress bubble. */
interface BubbleSlider {
    fun getMax(): Int

    fun getProgress(): Int

    /** The thumb's inset from either end of the slider, in pixels. */
    fun getThumbOffset(): Int

    interface OnProgressChangeListener {
        fun onProgressChanged(slider: BubbleSlider, progress: Int, fromUser: Boolean)
    }

    interface OnBubbleVisibilityListener {
        fun onBubbleVisibilityChanged(slider: BubbleSlider, visible: Boolean)
    }
}

/** Told of the progress (and the slider's max) while the bubble is shown. */
fun interface BubbleProgressCallback {
    fun onProgress(progress: Int, max: Int)
}

/** How the bubble moves, shows and hides. */
interface BubbleAnimator

/**
 * Moves and reveals the bubble through a clone of it drawn in the bubble's parent: the clone grows
 * from the thumb to the bubble's place, then the bubble itself is shown.
 */
class DefaultBubbleAnimator : BubbleAnimator {
    @JvmField var hiding = false
    @JvmField var hidePending = false
    @JvmField var hideRequested = false
    @JvmField var revealing = false
    @JvmField var cloneShown = false
    @JvmField var moveAnimator: ValueAnimator? = null

    private var clone: View? = null

    /** The bubble's content: its first child, or the bubble itself when it has none. */
    fun contentView(bubble: FrameLayout): View = bubble.getChildAt(0) ?: bubble

    /** The clone of [bubble], made once, of the bubble's size and background. */
    fun cloneView(bubble: FrameLayout, slider: BubbleSlider): View =
        clone ?: View(bubble.context).also {
            it.background = bubble.background?.constantState?.newDrawable()
            it.layoutParams = ViewGroup.LayoutParams(bubble.width.coerceAtLeast(1), bubble.height.coerceAtLeast(1))
            it.visibility = View.INVISIBLE
            clone = it
        }

    /** Puts the clone into the bubble's parent, once. */
    fun attachViews(bubble: FrameLayout, content: View, clone: View) {
        val parent = bubble.parent as? ViewGroup ?: return
        if (clone.parent == null) parent.addView(clone)
    }

    /** The thumb's place on the slider, from 0 to 1. */
    fun thumbProgress(slider: BubbleSlider): Float {
        val max = slider.getMax()
        return if (max == 0) 0f else slider.getProgress().toFloat() / max
    }

    /** The x at which the clone is centred over the thumb at [progress] (0 to 1). */
    fun cloneXAt(slider: BubbleSlider, progress: Float): Float {
        val view = slider as View
        val trackStart = view.left + slider.getThumbOffset().toFloat()
        val trackEnd = view.right - slider.getThumbOffset().toFloat()
        val width = clone?.layoutParams?.width ?: 0
        return trackStart + (trackEnd - trackStart) * progress - width / 2f
    }

    /** The x at which the clone covers the bubble. */
    fun bubbleX(bubble: FrameLayout, slider: BubbleSlider): Float = bubble.x

    /** The y at which the clone covers the bubble. */
    fun cloneTargetY(bubble: FrameLayout, clone: View): Float = bubble.y

    /** The clone grows around its centre. */
    fun positionClone(slider: BubbleSlider, clone: View, content: View) {
        clone.pivotX = clone.layoutParams.width / 2f
        clone.pivotY = clone.layoutParams.height / 2f
    }

    /** Moves the clone to [x] over [duration] milliseconds; [moveAnimator] runs the move. */
    fun animateCloneX(clone: View, x: Float, duration: Long) {
        moveAnimator?.cancel()
        moveAnimator = ValueAnimator.ofFloat(clone.x, x).setDuration(duration).apply {
            addUpdateListener { clone.x = it.animatedValue as Float }
            start()
        }
    }

    /** Runs the reveal on from where the clone is to the bubble's place and size. */
    fun resumeReveal(bubble: FrameLayout, content: View, clone: View) {
        val scale = bubble.height.toFloat() / clone.layoutParams.height
        clone.animate().cancel()
        clone.animate()
            .x(bubble.x)
            .y(cloneTargetY(bubble, clone))
            .scaleX(scale).scaleY(scale).setDuration(100L)
            .setListener(RevealEndListener(this, content, bubble, clone)).start()
    }
}

/** At the reveal's end the bubble and its content are shown and the clone hidden. */
class RevealEndListener(
    private val animator: DefaultBubbleAnimator,
    private val content: View,
    private val bubble: FrameLayout,
    private val clone: View,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        animator.revealing = false
        animator.cloneShown = false
        content.visibility = View.VISIBLE
        bubble.visibility = View.VISIBLE
        clone.visibility = View.INVISIBLE
    }
}
