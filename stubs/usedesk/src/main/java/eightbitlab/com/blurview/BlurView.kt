/*
 * Stand-in for BlurView of the BlurView library (eightbitlab.com.blurview, which the support chat
 * SDK's screens use), which no Maven Central artifact serves. The real view blurs what lies under it
 * inside the root it is set up with; this one keeps the settings and shows its frame-clear drawable
 * (the bar's own background) under its children, without the blur.
 */
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

open class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var blurRoot: ViewGroup? = null
        private set
    var blurAlgorithm: BlurAlgorithm? = null
        private set
    var blurRadius: Float = DEFAULT_BLUR_RADIUS
        private set
    var hasFixedTransformationMatrix: Boolean = false
        private set

    /**
     * Sets the view up to show what lies under it inside [rootView]; the settings follow on the
     * returned facade.
     */
    fun setupWith(rootView: ViewGroup): BlurViewFacade {
        blurRoot = rootView
        return Facade()
    }

    private inner class Facade : BlurViewFacade {
        override fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade {
            background = frameClearDrawable
            return this
        }

        override fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade {
            blurAlgorithm = algorithm
            return this
        }

        override fun setBlurRadius(radius: Float): BlurViewFacade {
            blurRadius = radius
            invalidate()
            return this
        }

        override fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurViewFacade {
            this@BlurView.hasFixedTransformationMatrix = hasFixedTransformationMatrix
            return this
        }
    }

    companion object {
        const val DEFAULT_BLUR_RADIUS = 16f
    }
}

/**
 * The settings of a [BlurView] after [BlurView.setupWith].
 */
interface BlurViewFacade {
    fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade

    fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade

    fun setBlurRadius(radius: Float): BlurViewFacade

    fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurViewFacade
}

/**
 * How a [BlurView] blurs.
 */
interface BlurAlgorithm

/**
 * The RenderScript blur of the library.
 */
class RenderScriptBlur(val context: Context?) : BlurAlgorithm
