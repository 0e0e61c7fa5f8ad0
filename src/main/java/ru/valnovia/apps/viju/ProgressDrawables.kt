package ru.valnovia.apps.viju

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.TextView
import java.util.WeakHashMap

/**
 * Bookkeeping of the progress drawables that buttons show in place of their text. Keys are weak,
 * so a view that is gone leaves the maps by itself.
 */
object ProgressDrawables {

    /**
     * The drawable shown on each view, with the callback that redraws the view.
     */
    val map: MutableMap<TextView, DrawableViewData> = WeakHashMap()

    /**
     * Views whose text changes are animated.
     */
    val attached: MutableMap<TextView, Any> = WeakHashMap()

    /**
     * A view that leaves the window drops its drawable, so no animation keeps running for it.
     */
    val attachListener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            val view = v as? TextView ?: return
            if (map.containsKey(view)) {
                removeDrawable(view)
            }
        }
    }

    /**
     * Stops the view's drawable, unhooks its callback and forgets it. A view without one is left
     * as is.
     */
    fun removeDrawable(view: TextView) {
        val data = map.remove(view) ?: return
        (data.drawable as? Animatable)?.stop()
        data.drawable.callback = null
    }
}
