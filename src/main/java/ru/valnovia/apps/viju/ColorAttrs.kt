package ru.valnovia.apps.viju

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * The colour of theme attribute [attr]; throws when the theme does not set it.
 */
@ColorInt
fun getColorInt(context: Context, @AttrRes attr: Int): Int = context.getColorInt(attr)
