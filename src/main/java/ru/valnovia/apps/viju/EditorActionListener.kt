package ru.valnovia.apps.viju

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The keyboard's search (or done) action on the search field closes the keyboard; the list is
 * already filtered while typing. Other actions are left to the field.
 */
class EditorActionListener(private val searchView: TextView) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            searchView.hideKeyboard()
            return true
        }
        return false
    }
}
