/*
 * Draws a spinning 300 degree arc whose stroke fades from transparent to the configured color.
 * Each onDraw rotates the sweep gradient and the arc start by the same angle, advances the angle
 * by 5 degrees and invalidates, so the view keeps redrawing frame after frame.
 */
package ru.vellanix.apps.tv1000play.ui.designsystem.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import ru.valnovia.apps.viju.DelegateAdapterBuilder2
import ru.valnovia.apps.viju.Styleables

class VijuProgressIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val paint: Paint = Paint()
    private val matrix = Matrix()
    @ColorInt
    private var color = Color.WHITE
    private var angle = 0f
    private lateinit var gradient: Shader
    /**
     * Guards the one-time creation of the gradient, which is centred using the view size at the
     * first draw.
     */
    private var gradientReady = false

    init {
        setWillNotDraw(false)

        val typedArray =
            context.obtainStyledAttributes(attrs, Styleables.progressIndicator, 0, 0)
        color = typedArray.getColor(
            0,
            Color.WHITE
        )
        typedArray.recycle()
        with(paint) {
            style = Paint.Style.STROKE
            strokeWidth = DelegateAdapterBuilder2.dp(4)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (!gradientReady) {
            gradient = SweepGradient((width / 2).toFloat(), (height / 2).toFloat(), Color.TRANSPARENT, color)
            paint.shader = gradient
        }
        gradientReady = true

        // Rotating the gradient to 12 degrees behind the arc start puts its transparent end just
        // before the arc. Along the 300 degree arc, the alpha then climbs from about 12/360 to
        // about 312/360 of the color's alpha.
        matrix.setRotate(angle - 12, (width / 2).toFloat(), (height / 2).toFloat())
        gradient.setLocalMatrix(matrix)

        // The inset is at least 4 px and never less than half the dp(4) stroke width.
        val inset = maxOf(4f, paint.strokeWidth / 2)
        // With a sweep of 300 and useCenter false, this draws an open stroke rather than a pie
        // slice.
        canvas?.drawArc(inset, inset, width - inset, height - inset, angle, 300f, false, paint)
        angle += 5f
        invalidate()
    }
}
