package ru.valnovia.apps.viju

import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtils {
    /**
     * Hides the soft keyboard of the view's window with the input method manager's flags
     * (1: only an implicitly shown keyboard), then clears the view's focus where clearFocus is set.
     */
    @JvmStatic
    fun hideKeyboard(view: View, clearFocus: Boolean, flags: Int) {
        ContextServices.Lookup.getService(view.context, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(view.windowToken, flags)
        if (clearFocus) {
            view.clearFocus()
        }
    }
}
