/*
 * Callback that puts the given text into the wrapped TextView.
 */
package ru.valnovia.apps.viju

import android.widget.TextView

class TextSetter4(private val textView: TextView) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        textView.text = text
    }
}
