package ru.valnovia.apps.viju

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.widget.TextView
import androidx.core.graphics.ColorUtils

object TextAnimations {

    private const val FADE_MILLIS = 150L

    /**
     * Fades the current text out, puts [text] in its place and fades it back in. The fade runs
     * through the alpha of the text colour, and the view's own colours are set back at the end.
     */
    fun animateTextChange(view: TextView, text: CharSequence?) {
        val colors = view.textColors
        val color = view.currentTextColor
        val transparent = ColorUtils.setAlphaComponent(color, 0)

        val fadeIn = ObjectAnimator.ofArgb(view, "textColor", transparent, color).apply {
            duration = FADE_MILLIS
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.setTextColor(colors)
                }
            })
        }
        ObjectAnimator.ofArgb(view, "textColor", color, transparent).apply {
            duration = FADE_MILLIS
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.text = text
                    fadeIn.start()
                }
            })
        }.start()
    }
}
