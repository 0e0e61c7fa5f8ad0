package ru.valnovia.apps.viju

import android.view.animation.Animation

/**
 * Runs [onAnimationEnd] once the animation it listens to has ended.
 */
class ButtonAnimationListener(private val onAnimationEnd: () -> Unit) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) = onAnimationEnd()

    override fun onAnimationRepeat(animation: Animation) {}
}
