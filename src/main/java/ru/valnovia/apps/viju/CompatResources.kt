package ru.valnovia.apps.viju

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * AppCompat's resource loading (works for vector drawables and themed colour lists on all versions).
 */
object CompatResources {
    @JvmStatic
    fun getColorStateList(context: Context, resId: Int): ColorStateList =
        checkNotNull(AppCompatResources.getColorStateList(context, resId))

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
