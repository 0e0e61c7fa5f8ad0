package ru.valnovia.apps.viju

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A toolbar title that moves up with the page: [scroll] takes the page's (clamped) scroll offset.
 */
class ToolbarTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** Moves the title up by [offset] pixels (0 puts it back in place). */
    fun scroll(offset: Float) {
        translationY = -offset
    }
}
