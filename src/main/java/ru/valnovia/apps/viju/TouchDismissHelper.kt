/*
 * Provides a touch listener that dismisses a wrapped view when a touch is released. It then
 * forwards every event to the listener that the touchable view held when this one was created.
 */
package ru.valnovia.apps.viju

import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

internal class TouchDismissHelper {
    class DismissOnTouchListener(
        private val callback: DismissCallback,
        dismissibleWrapper: View,
        touchableWrapper: View
    ) : View.OnTouchListener {
        /**
         * With weak references the views can still be collected while this listener exists, and
         * once either view is gone the dismissal is skipped.
         */
        private val touchableWrapper = WeakReference(touchableWrapper)
        private val dismissibleWrapper = WeakReference(dismissibleWrapper)
        /**
         * This is read once at construction, so later listener changes on the view are not
         * forwarded.
         */
        private val delegate = touchableWrapper.getOnTouchListener()
        private var enabled = true

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val dismissibleWrapper = dismissibleWrapper.get()
            val touchableWrapper = touchableWrapper.get()
            if (dismissibleWrapper != null && touchableWrapper != null
                && motionEvent.action == MotionEvent.ACTION_UP
            ) {
                DismissHelper.dismiss(callback, dismissibleWrapper, touchableWrapper)
            }
            // When there is no earlier listener this returns false, so the event is reported as
            // not consumed.
            return delegate?.onTouch(view, motionEvent) == true
        }
    }
}
