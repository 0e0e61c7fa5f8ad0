package ru.valnovia.apps.viju

import android.widget.TextView

/**
 * Adapts a TextView's text setter to a function. A null sequence is assigned as is, which a
 * TextView shows as empty text.
 */
internal class TextSetterFunction(private val receiver: TextView) : (CharSequence?) -> Unit {
    override fun invoke(sequence: CharSequence?) {
        receiver.text = sequence
    }
}
