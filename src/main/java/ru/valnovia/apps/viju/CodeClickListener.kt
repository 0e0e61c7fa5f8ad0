package ru.valnovia.apps.viju

import android.view.View
import android.widget.EditText

/**
 * A tap on a pin field puts the cursor after the last character typed (at most itemCount), so
 * input always continues at the end of the code.
 */
class CodeClickListener(private val editText: EditText, private val itemCount: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val length = editText.text?.length ?: 0
        editText.setSelection(minOf(length, itemCount))
    }
}

/**
 * The recovery code's pin field uses the same cursor rule.
 */
typealias PinCursorClickListener = CodeClickListener

/**
 * The recovery code's pin field clears the same way as the TV code's.
 */
typealias ClearPinWhenChangedHandler = ClearOnDeleteWatcher
