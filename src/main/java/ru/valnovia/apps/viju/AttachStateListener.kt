package ru.valnovia.apps.viju

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Asks for the insets once the view is attached (a detached view gets none), then removes itself.
 */
class AttachStateListener : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        ViewCompat.requestApplyInsets(v)
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
