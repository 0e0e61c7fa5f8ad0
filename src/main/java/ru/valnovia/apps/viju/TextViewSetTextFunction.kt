/*
 * Sets each received value, null included, as the wrapped TextView's text.
 */
package ru.valnovia.apps.viju

import android.widget.TextView

class TextViewSetTextFunction(private val owner: TextView) : Function1<CharSequence?, Unit> {
    override fun invoke(value: CharSequence?) {
        owner.text = value
    }
}
