package ru.valnovia.apps.viju

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows the soft keyboard for the focused [view]; [flags] go to InputMethodManager.showSoftInput.
 */
class FocusRunnable(private val view: View, private val flags: Int) : Runnable {
    override fun run() {
        ContextServices.Lookup.getService(view.context, InputMethodManager::class.java)
            ?.showSoftInput(view, flags)
    }
}
