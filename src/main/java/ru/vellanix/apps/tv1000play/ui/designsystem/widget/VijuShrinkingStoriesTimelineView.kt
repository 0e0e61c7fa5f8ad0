/*
 * Draws a row of story timeline segments in which the current item's segment is stretched and the
 * others shrink to short lines or points. Setting currentItem remembers the previous item, resets
 * progress to 0 and starts a 300 ms accelerating animator from 0 to 100. onDraw uses that progress
 * to grow the new segment while the old one shrinks. Spacing, line sizes, paints and
 * drawActiveLine come from ProgressIndicatorView.
 */
package ru.vellanix.apps.tv1000play.ui.designsystem.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import kotlin.math.min
import ru.valnovia.apps.viju.AnimatorUpdater
import ru.valnovia.apps.viju.ProgressIndicatorView

class VijuShrinkingStoriesTimelineView(context: Context?, attrs: AttributeSet?) : ProgressIndicatorView(context, attrs) {

    private val animator: ValueAnimator = ValueAnimator.ofInt(0, 100).apply {
        duration = 300
        interpolator = AccelerateInterpolator()
        addUpdateListener(AnimatorUpdater(this@VijuShrinkingStoriesTimelineView))
    }
    /**
     * Starts at 100, so the first draw shows the current item fully stretched with no animation.
     */
    private var progress: Int = 100
    private var previousItem: Int = DEFAULT_POSITION

    /**
     * The share of the switch animation done, 0 to 100; the animator's update listener writes it
     * on every frame.
     */
    var animatedProgress: Int
        get() = progress
        set(value) {
            progress = value
        }

    override var currentItem: Int
        get() = super.currentItem
        set(position) {
        // previousItem has to be read before super.currentItem changes; otherwise the old item to
        // shrink is no longer known.
        previousItem = currentItem
        progress = 0
        super.currentItem = position
        animator.start()
    }


    override fun onDraw(canvas: Canvas?) {
        if (canvas != null && itemsCount > 0) {
            // The width left after all gaps and the fixed lineWidth of every item, shared between
            // the growing and the shrinking segment. Example: width 500, spacing 10, lineWidth 8
            // and 3 items give 500 - 20 - 24 = 456.
            val totalAvaliableWidth: Float = width - spacing * (itemsCount - 1) - lineWidth * itemsCount
            val progressActiveItemWidth = totalAvaliableWidth * (min(progress.toFloat() / 100f, 1f))
            val disabledToEnableWidth = totalAvaliableWidth - progressActiveItemWidth
            val halfLineWidth: Float = lineWidth / 2
            for (itemIndex in 0 until itemsCount) {
                var totalPadding = 0f
                // Padding shifts an item right by the stretched width in front of it. Continuing
                // with progress 50, previous 0 and current 1: item 0 gets 0 and spans 4 to 232,
                // item 1 gets 228 and spans 250 to 478, and item 2 gets 456 and collapses to a
                // point at 496.
                if (itemIndex > currentItem && itemIndex > previousItem) {
                    totalPadding = totalAvaliableWidth
                } else if (itemIndex <= previousItem && itemIndex >= currentItem + 1) {
                    totalPadding = progressActiveItemWidth
                } else if (itemIndex in previousItem + 1..currentItem) {
                    totalPadding = disabledToEnableWidth
                }
                val startLinePosition =
                    lineWidth * itemIndex.toFloat() + (spacing * itemIndex.toFloat() + halfLineWidth) + totalPadding
                val endLinePosition = startLinePosition + if (itemIndex == currentItem) {
                    progressActiveItemWidth
                } else if (itemIndex == previousItem) {
                    disabledToEnableWidth
                } else {
                    0f
                }
                // Zero-length segments are drawn as points instead of lines.
                if (startLinePosition == endLinePosition) {
                    // Items before the current one use the enabled paint, but only when
                    // hasProgress is true.
                    canvas.drawPoint(startLinePosition, lineHeight, if (currentItem > itemIndex && hasProgress) paintEnabled else paintDisabled)
                } else {
                    canvas.drawLine(startLinePosition, lineHeight, endLinePosition, lineHeight, if (currentItem > itemIndex && hasProgress) paintEnabled else paintDisabled)
                }
                if(itemIndex == currentItem && hasProgress) {
                    drawActiveLine(canvas, startLinePosition, endLinePosition)
                }
            }

        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
