/*
 * Draws an image span centred vertically on the text line, with padding on each side. getSize
 * reports the drawable width plus both paddings. When asked for metrics, it widens the line so a
 * taller drawable fits. draw then shifts the canvas so the drawable's middle sits on the middle of
 * the text.
 */
package ru.valnovia.apps.viju

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import kotlin.math.max

internal class CenteredImageSpan(
    drawable: Drawable,
    var startPadding: Int = 0,
    private var endPadding: Int = 0,
    private val tintWithText: Boolean
) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = drawable
        canvas.save()

        // Vertical center of the text line relative to the baseline
        val fmInt = paint.fontMetricsInt
        // For example, y=100, ascent=-30 and descent=10 give shiftup = 110 - 20 = 90, midway
        // between 70 and 110.
        val shiftup = y + fmInt.descent - (fmInt.descent - fmInt.ascent) / 2
        val delta = shiftup - b.bounds.height() / 2

        if (startPadding != 0) {
            canvas.translate(x + startPadding, delta.toFloat())
        } else {
            canvas.translate(x, delta.toFloat())
        }
        if (tintWithText) {
            // Only the alpha of the text colour is copied, so the icon fades with the text without
            // being recoloured.
            b.alpha = Color.alpha(paint.color)
        }
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val d = drawable
        val rect: Rect = d.bounds
        if (fmi != null) {
            val fmInt = paint.fontMetricsInt
            val newHeight = fmInt.bottom - fmInt.top
            val innerHeight = rect.bottom - rect.top
            val height = max(newHeight, innerHeight)

            // Grow the line metrics symmetrically around the text center
            val centerBaseline = newHeight / 2 + fmInt.top
            // For example, top=-40 and bottom=10 give newHeight 50 and centre -15. A 60px drawable
            // then sets ascent to -45 and descent to 15.
            fmi.ascent = centerBaseline - (height / 2)
            fmi.top = fmi.ascent
            fmi.descent = centerBaseline + (height / 2)
            fmi.bottom = fmi.descent
        }
        return rect.width() + startPadding + endPadding
    }
}
