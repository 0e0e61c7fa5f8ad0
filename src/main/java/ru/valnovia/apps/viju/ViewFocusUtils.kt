/*
 * Helpers for focus and the soft keyboard. focusWhenReady requests focus at once, then posts a
 * FocusRunnable. It posts right away if the window already has focus, or else on the first
 * window-focus gain, removing its listener so it posts only once. hideKeyboard asks the input
 * method to hide for the view's window and, by default, clears the view's focus.
 */
package ru.valnovia.apps.viju

import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

object ViewFocusUtils {
    @JvmStatic
    fun focusWhenReady(view: View?) {
        // A null view does nothing.
        if (view != null) {
            view.requestFocus()
            if (view.hasWindowFocus()) {
                view.post(FocusRunnable(view, 0))
            } else {
                view.viewTreeObserver.addOnWindowFocusChangeListener(
                    object : ViewTreeObserver.OnWindowFocusChangeListener {
                        override fun onWindowFocusChanged(hasFocus: Boolean) {
                            if (hasFocus) {
                                view.post(FocusRunnable(view, 0))
                                // The listener removes itself after the first gain, so later focus
                                // changes post nothing more.
                                view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                            }
                        }
                    }
                )
            }
        }
    }

    @JvmStatic
    fun hideKeyboard(
        view: View,
        clearFocus: Boolean = true,
    ) {
        // If no InputMethodManager is found, nothing is hidden, but focus is still cleared when
        // requested.
        ContextServices.Lookup.getService(view.context, InputMethodManager::class.java)
            .let { manager: InputMethodManager? -> manager?.hideSoftInputFromWindow(view.windowToken, 0) }
        if (clearFocus) {
            view.clearFocus()
        }
    }
}
