/*
 * Draws one rounded line segment per item across the view's width, as a step progress bar. When
 * hasProgress is set, segments before currentItem use the enabled paint and the current one gets
 * an enabled overlay sized by currentProgress. Otherwise every segment is disabled. Each setter
 * schedules a redraw. Sizes, colours and the flag are read from styled attributes in init.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class ProgressIndicatorView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    var itemsCount = 0
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Moving to another item restarts its overlay from zero progress.
     */
    open var currentItem = 0
        set(value) {
            field = value
            currentProgress =.0f
            postInvalidate()
        }

    /**
     * Fraction of the current segment to fill; values that would pass the segment end are capped
     * there when drawn.
     */
    var currentProgress = .0f
        set(value) {
            field = value
            postInvalidate()
        }

    var paintDisabled = Paint()
    var paintEnabled = Paint()
    var spacing = 0f
    var lineWidth = 0f
    var lineHeight = 0f
    var hasProgress = false


    init {
        if (context != null) {
            // Indices read: 0 spacing, 1 disabled colour, 2 enabled colour, 3 hasProgress, 4 line
            // width; missing values become zero or false.
            val a = context.obtainStyledAttributes(attrs, ProgressIndicatorStyleable.attributes, 0, 0)

            val spacing = a.getDimensionPixelSize(0, 0).toFloat()
            val lineWidth = a.getDimensionPixelSize(4, 0).toFloat()
            val colorEnabled = a.getColor(2, 0)
            val colorDisabled = a.getColor(1, 0)
            val hasProgress = a.getBoolean(3, false)


            this.spacing = spacing
            this.lineWidth = lineWidth
            this.hasProgress = hasProgress
            // Half the stroke, so lines at this y sit centred in a view measured lineWidth tall.
            this.lineHeight = this.lineWidth / 2

            this.paintEnabled =
                Paint().apply {
                    color = colorEnabled
                    style = Paint.Style.STROKE
                    strokeWidth = lineWidth
                    strokeCap = Paint.Cap.ROUND
                }

            this.paintDisabled = Paint().apply {
                color = colorDisabled
                style = Paint.Style.STROKE
                strokeWidth = lineWidth
                strokeCap= Paint.Cap.ROUND
            }
            postInvalidate()
            a.recycle()
        }
    }

    fun drawActiveLine(canvas: Canvas, activeItemStartX: Float, activeItemEndX: Float) {
        val startX = activeItemStartX
        // Example: start 5, end 95, lineWidth 10, progress 0.5 gives 5 + (90 - 5) * 0.5 = 47.5.
        val progressX = activeItemStartX + (activeItemEndX - activeItemStartX - this.lineWidth / 2) * this.currentProgress
        val stopX = minOf(progressX, activeItemEndX)

        canvas.drawLine(startX, lineHeight, stopX, lineHeight, paintEnabled)
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null && this.itemsCount > 0) {
            // Width 330, three items, lineWidth 10, spacing 5 gives (330 - 2 * 15) / 3 = 100 per
            // slot.
            val summaryLineWidth = (width - ((this.itemsCount - 1) * (this.lineWidth + spacing)).toFloat())/this.itemsCount

            for (it in 0 until this.itemsCount) {
                // With those numbers slots start at 0, 115 and 230; both line ends are inset by
                // half the stroke so round caps stay inside the slot.
                val activeItemStartX = it*summaryLineWidth + it*this.spacing + it*this.lineWidth
                val activeItemEndX = activeItemStartX + summaryLineWidth - lineWidth / 2
                val itemStartX = activeItemStartX + this.lineWidth / 2

                canvas.drawLine(itemStartX, lineHeight, activeItemEndX, lineHeight, if (it<this.currentItem && hasProgress) paintEnabled else paintDisabled)


                if (it == this.currentItem && hasProgress) {
                    drawActiveLine(canvas, itemStartX, activeItemEndX)
                }

            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, this.lineWidth.toInt())
    }
}
