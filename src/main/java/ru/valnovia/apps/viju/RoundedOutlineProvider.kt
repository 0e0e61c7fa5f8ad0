/*
 * Outlines the view as a rounded rectangle with a margin_l radius. It can push the top edge up or
 * the bottom edge down by one radius, so the rounding on that edge falls outside the view.
 */
package ru.valnovia.apps.viju

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(
    private val view: View,
    private val extendTop: Boolean,
    private val extendBottom: Boolean
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val width = view.width
        val height = view.height
        // The radius comes from the constructor's view, while the size comes from the view passed
        // in.
        val radius = this.view.resources.getDimensionPixelSize(R.dimen.margin_l)
        val adjustedTop = 0 + 0 + (if (extendTop) -radius else 0)
        // With radius 16 and height 100, extendBottom gives a bottom of 116.
        val adjustedHeight = height + (if (extendBottom) radius else 0)
        outline.setRoundRect(0, adjustedTop, width, adjustedHeight, radius.toFloat())
    }
}
