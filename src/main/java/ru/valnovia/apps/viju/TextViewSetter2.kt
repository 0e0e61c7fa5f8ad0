/*
 * Puts the given text into the wrapped TextView; a null value is passed through unchanged.
 */
package ru.valnovia.apps.viju

import android.widget.TextView

class TextViewSetter2 : (CharSequence?) -> Unit {

    private val textView: TextView
    constructor(textView: TextView) {
        this.textView = textView
    }

    override fun invoke(textSequence: CharSequence?) {
        val view = textView
        val sequence = textSequence
        view.text = sequence
    }
}
