package ru.valnovia.apps.viju

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The drawable [id]; throws when it cannot be loaded.
 */
fun drawable(context: Context, @DrawableRes id: Int): Drawable =
    requireNotNull(ContextCompat.getDrawable(context, id))

/**
 * The drawable [id]; throws when it cannot be loaded.
 */
fun Context.requireDrawable(@DrawableRes id: Int): Drawable = drawable(this, id)

/**
 * The colour of theme attribute [attr].
 */
@ColorInt
fun Context.resolveColorAttr(@AttrRes attr: Int): Int = getColorInt(attr)
