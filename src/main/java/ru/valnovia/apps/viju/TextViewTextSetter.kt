package ru.valnovia.apps.viju

import android.widget.TextView

/**
 * A setter which sets a [TextView]'s text.
 */
internal class TextViewTextSetter(private val textView: TextView) : (CharSequence) -> Unit {
    /**
     * Replaces the whole text with the given value on every call.
     */
    override fun invoke(p1: CharSequence) {
        textView.text = p1
    }
}
