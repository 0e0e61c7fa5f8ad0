package ru.valnovia.apps.viju

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Span that runs the given action when its text is tapped.
 */
internal class ClickableLinkSpan(
    private val action: Function0<Unit>,
) : ClickableSpan() {

    override fun onClick(view: View) {
        action()
    }

    // Keeps the text's own look: no underline, no link colour.
    override fun updateDrawState(ds: TextPaint) = Unit
}
