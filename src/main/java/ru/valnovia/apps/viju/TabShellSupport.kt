package ru.valnovia.apps.viju

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Colour lookups of the bottom navigation.
 */
object ContextUtils {
    fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = context.getColorInt(attr)

    fun getColorStateList(context: Context, @ColorRes id: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, id)
}

/**
 * Hands each animated value (a Number) to the action.
 */
class AnimationUpdateListener(private val action: (Number) -> Unit) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        action(animator.animatedValue as Number)
    }
}

/**
 * Tints the bottom navigation's background between light pink and black as the animation runs.
 */
typealias BottomNavBackgroundUpdater = NavBackgroundTintUpdater

/**
 * The bottom-navigation fragment (the tab shell).
 */
typealias BottomNavigationFragment = TabFragment

/**
 * Flow.collectIn in the form called with the flow as first argument.
 */
fun <T> collectIn(flow: kotlinx.coroutines.flow.Flow<T>, owner: androidx.lifecycle.LifecycleOwner, action: (T) -> Unit) =
    flow.collectIn(owner, action)
