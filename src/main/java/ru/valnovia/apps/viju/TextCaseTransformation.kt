package ru.valnovia.apps.viju

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.View
import java.util.Locale

/**
 * Shows text in capitals, like the all-caps transformation, but keeps the spans of spanned text
 * (such as an image span), which the framework's transformation drops.
 */
class TextCaseTransformation(context: Context) : TransformationMethod {

    private val locale: Locale = context.resources.configuration.locales[0]

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        if (source == null) return null
        val upper = source.toString().uppercase(locale)
        if (source !is Spanned) return upper
        val result = SpannableString(upper)
        // Spans are copied by position, so only when capitals keep the length.
        if (upper.length == source.length) {
            TextUtils.copySpansFrom(source, 0, source.length, null, result, 0)
        }
        return result
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
    }
}
