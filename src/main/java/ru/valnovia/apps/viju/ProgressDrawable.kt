package ru.valnovia.apps.viju

import android.content.Context
import android.graphics.Color
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * Spinning arc drawable. [ring] groups the arc's colours and size, and hands them on to the
 * drawable.
 */
class ProgressDrawable(context: Context) : CircularProgressDrawable(context) {

    val ring = Ring()

    inner class Ring {

        /**
         * Colours the arc cycles through. Setting them starts the cycle again at the first one.
         */
        var colors: IntArray = intArrayOf(Color.BLACK)
            set(value) {
                field = value
                setColorSchemeColors(*value)
            }

        /** Radius of the arc's centre line, in pixels. */
        val centerRadius: Float
            get() = this@ProgressDrawable.centerRadius

        /** Width of the arc, in pixels. */
        val strokeWidth: Float
            get() = this@ProgressDrawable.strokeWidth

        /**
         * Starts the colour cycle at [index] of [colors].
         */
        fun setColorIndex(index: Int) {
            if (colors.isEmpty()) return
            val start = index % colors.size
            setColorSchemeColors(*(colors.copyOfRange(start, colors.size) + colors.copyOfRange(0, start)))
        }
    }
}
