package ru.valnovia.apps.viju

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Redraws [view] whenever a drawable shown in its text changes, and schedules the drawable's
 * frames on the view.
 */
class DrawableCallback(private val view: TextView) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        view.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        view.scheduleDrawable(who, what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        view.unscheduleDrawable(who, what)
    }
}
