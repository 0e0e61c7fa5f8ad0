/*
 * Resolves colour resource ids to colour ints through ContextCompat.getColor; both methods give
 * the same result for the same context and id.
 */
package ru.valnovia.apps.viju

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Colour resources resolved against the context's theme.
 */
object DrawableUtils {
    @JvmStatic
    fun getThemeColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getColorInt(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
