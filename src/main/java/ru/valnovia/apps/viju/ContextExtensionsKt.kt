/*
 * Context shortcuts for colours, dimensions, drawables and plurals, most passing straight to
 * Resources or CompatResources. getColorInt goes through getValueByAttr, which resolves one theme
 * attribute, runs a reader on the styled array and recycles the array before returning or
 * throwing.
 */
@file:JvmName("ContextExtensionsKt")

package ru.valnovia.apps.viju

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

fun Context.getColorInt(attr: Int): Int {
    return getValueByAttr(attr, ColorAttributeReader)
}

fun Context.getThemeColor(colorResId: Int, theme: Resources.Theme? = null): Int =
    resources.getColor(colorResId, theme)

fun Context.getColorStateList(resId: Int): ColorStateList =
    CompatResources.getColorStateList(this, resId)

fun Context.getDimensionPixelSize(dimenResId: Int): Int =
    resources.getDimensionPixelSize(dimenResId)

fun Context.getDrawable(resId: Int): Drawable? =
    CompatResources.getDrawable(this, resId)

fun Context.getQuantityString(
    id: Int,
    quantity: Int,
    vararg formatArgs: Any,
): String =
    resources.getQuantityString(id, quantity, *formatArgs)

fun <T> Context.getValueByAttr(
    attr: Int,
    reader: TypedArray.() -> T,
): T {
    // Index 0 of this array is attr, the only attribute requested.
    val typedArray = obtainStyledAttributes(intArrayOf(attr))
    if (!typedArray.hasValue(0)) {
        typedArray.recycle()
        val resName = resources.getResourceName(attr)
        throw Resources.NotFoundException("Resource with name = $resName is not defined")
    } else {
        // The reader must run before recycle, because a recycled TypedArray must not be read
        // again.
        val res = typedArray.reader()
        typedArray.recycle()
        return res
    }
}
