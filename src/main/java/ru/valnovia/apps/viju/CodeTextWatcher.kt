/*
 * Copies each edit of the code field into the fragment's view model and hands LoadResult.Idle to
 * its mutableState, then requests the code once the text is five characters long.
 */
package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher

class CodeTextWatcher(private val viewModel: ConnectDeviceFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null editable is stored as the string "null", since toString on a null receiver
        // returns that text.
        viewModel.viewModel.code = editable.toString()
        viewModel.viewModel.mutableState.d(LoadResult.Idle)
        if (editable?.length == 5) {
            viewModel.viewModel.requestCode()
        }
    }
}
