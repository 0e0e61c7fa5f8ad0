package ru.valnovia.apps.viju

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** AppCompat's resource helper under its shrunk name: [b] = AppCompatResources.getDrawable. */
object k8 {
    @JvmStatic
    fun b(context: Context, @DrawableRes resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
