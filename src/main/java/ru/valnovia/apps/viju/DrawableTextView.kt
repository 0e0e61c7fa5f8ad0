/*
 * Draws the text normally, then moves the left and right compound drawables vertically by an
 * offset worked out from the view height and the height of the first text line.
 */
package ru.valnovia.apps.viju

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DrawableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr) {

    @SuppressLint("DrawAllocation")
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // get half of view height
        val i = getHeight() / 2

        // get bounds of the first text line
        val rect = Rect()
        getLineBounds(0, rect)

        // Offset is half the first line's height minus half the view height; e.g. a view 100 tall
        // whose first line spans 0 to 39 gives 40 / 2 - 50 = -30, so the drawable's bounds run
        // from -30 to -30 plus its intrinsic height.
        val j = (rect.bottom - rect.top + 1) / 2 - i
        val drawables = getCompoundDrawables()
        // getCompoundDrawables returns left, top, right, bottom, so only indexes 0 and 2 are
        // moved; top and bottom drawables keep their bounds.
        val drawableLeft = drawables[0]
        if (drawableLeft != null) {
            // These bounds are set after super.dispatchDraw, so they take effect the next time the
            // view draws its drawables.
            drawableLeft.setBounds(0, j, drawableLeft.intrinsicWidth, j + drawableLeft.intrinsicHeight)
        }
        val drawable = drawables[2]
        if (drawable != null) {
            drawable.setBounds(0, j, drawable.intrinsicWidth, j + drawable.intrinsicHeight)
        }
    }
}
