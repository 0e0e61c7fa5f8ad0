/*
 * Empties the field when a deletion shortens text that was exactly clearLength long; for example,
 * with clearLength 5, going from 5 characters to 4 clears it. The setText call re-enters the
 * watcher, but that second pass stops because the recorded length is now below clearLength.
 */
package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ClearOnDeleteWatcher(private val clearLength: Int, private val editText: EditText) : TextWatcher {
    private var previousLength = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousLength = s?.length ?: 0
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val length = s?.length ?: 0
        if (length < previousLength) {
            if (previousLength == clearLength) {
                editText.setText("")
            }
        }
    }
}
