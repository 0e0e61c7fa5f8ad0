/*
 * Supplies a rounded-rectangle outline whose corner radius is the margin_l dimension. It can
 * optionally stretch past the top or bottom edge by that same amount.
 */
package ru.valnovia.apps.viju

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider2(val view: View, val extendTop: Boolean, val extendBottom: Boolean) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val width = view.width
        val height = view.height

        // The margin comes from the view passed to the constructor, not from the view given to
        // getOutline.
        val margin = this.view.resources.getDimensionPixelSize(R.dimen.margin_l)

        val leftMargin = 0
        // Example: with margin 16 and height 200, extending both edges gives a rectangle from top
        // -16 to bottom 216. The rounded corners on those edges then lie outside the view.
        val topMargin = 0 + if (extendTop) -margin else 0
        val rightMargin = width
        val bottomMargin = height + if (extendBottom) margin else 0
        val cornerRadius = margin.toFloat()

        outline.setRoundRect(leftMargin, topMargin, rightMargin, bottomMargin, cornerRadius)
    }
}
