/*
 * Function object that puts each character sequence it gets into the wrapped text view.
 */
package ru.valnovia.apps.viju

import android.widget.TextView

internal class TextViewSetter(private val textView: TextView) : (CharSequence) -> Unit {

    override fun invoke(value: CharSequence) {
        textView.text = value
    }
}
