/*
 * Passes an animator's lifecycle to TextViewAnimations for one text view. Start reports starting,
 * cancel and end both reset the view and report stopping in opposite orders, and a repeat does
 * nothing.
 */
package ru.valnovia.apps.viju

import android.animation.Animator
import android.widget.TextView

internal class TextViewAnimatorListener(
    private val view: TextView,
    animation: TextAnimation
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        TextViewAnimations.onStarted(view, animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        TextViewAnimations.reset(view)
        TextViewAnimations.onStopped(view, animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        TextViewAnimations.onStopped(view, animation)
        TextViewAnimations.reset(view)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
