/*
 * One ValueAnimator listener drives four kinds of target. Each public constructor pairs the target
 * with a kind code, and onAnimationUpdate branches on that code to cast the target back and apply
 * the current animated value. Kind 0 sets a Float on the time bar and invalidates it, 1 tints a
 * view's background with an Int color, 2 sets Int progress on a timeline view and redraws it, and
 * 3 passes the value to a callback.
 */
package ru.valnovia.apps.viju

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import com.google.android.exoplayer2.ui.DefaultTimeBar as b
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuShrinkingStoriesTimelineView

/**
 * Shared animator update listener; [kind] selects how [target] is updated.
 */
class AnimatorUpdater private constructor(
        private val kind: Int,
        private val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    constructor(view: View) : this(1, view)

    constructor(timeBar: b) : this(0, timeBar)

    constructor(timelineView: VijuShrinkingStoriesTimelineView) : this(2, timelineView)

    /**
     * The callback is stored as (Int) -> Unit but is called through an (Any?) -> Any? cast, so the
     * animator feeding it must produce Int values.
     */
    constructor(setter: (Int) -> Unit) : this(3, setter)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val timeBar = target as b
                timeBar.O = animator.animatedValue as Float
                timeBar.invalidate(timeBar.a)
            }
            1 -> {
                val view = target as View
                view.backgroundTintList = ColorStateList.valueOf(animator.animatedValue as Int)
            }
            2 -> {
                val timelineView = target as VijuShrinkingStoriesTimelineView
                timelineView.animatedProgress = animator.animatedValue as Int
                timelineView.invalidate()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as (Any?) -> Any?
                action.invoke(animator.animatedValue)
            }
        }
    }
}
