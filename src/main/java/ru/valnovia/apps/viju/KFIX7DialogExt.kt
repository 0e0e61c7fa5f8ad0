package ru.valnovia.apps.viju

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

/** The colour the theme attribute [attr] resolves to (see [getColorInt]). */
fun Context.getColorFromAttr(attr: Int): Int = getColorInt(attr)

/** Colours the whole text with [color]. */
fun SpannableString.setForegroundColor(color: Int) {
    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
