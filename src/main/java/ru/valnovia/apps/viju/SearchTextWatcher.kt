/*
 * After each edit, stores the text in `authStore`, calls `showError(true)` and emits whether the
 * input length is exactly 5. The before-change and on-change callbacks do nothing.
 */
package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val viewModel: SetNewPasswordFragment) :
    TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        viewModel.getViewModel().run {
            // A null Editable becomes the string "null" through Kotlin's nullable `toString`.
            authStore.setInput(s.toString())
            showError(true)
            mutableSuccess.tryEmit(
                authStore.inputLength() == 5
            )
        }
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
