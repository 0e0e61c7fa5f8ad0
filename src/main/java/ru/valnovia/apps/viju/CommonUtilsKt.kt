/*
 * Small extension helpers for time unit conversion, list index checks, screen orientation, theme
 * text colour and list-to-ArrayList conversion.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.content.res.Configuration
import android.widget.TextView
import androidx.annotation.ColorRes

internal fun Long.millisToSeconds(): Long {
    // Integer division truncates, so 1999 ms gives 1 s.
    return this / 1000
}

internal fun List<*>.isValidIndex(
    index: Int,
): Boolean {
    return rangeContains(size, index)
}

fun Context.isPortrait(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

/** [isPortrait] read as a property. */
@get:JvmName("isPortraitProperty")
val Context.isPortrait: Boolean
    get() = isPortrait()

fun TextView.setTextColorRes(
    @ColorRes id: Int,
) {
    setTextColor(DrawableUtils.getThemeColor(context, id))
}

fun <T> List<T>.toArrayList(): ArrayList<T> {
    // An ArrayList receiver is returned as is, so later changes to the result also change the
    // receiver. Any other list is copied into a new ArrayList.
    if (this is ArrayList<T>) {
        return this
    }
    val arrayList = ArrayList<T>()
    arrayList.addAll(this)
    return arrayList
}

internal fun Long.secondsToMillis(): Long {
    return this * 1000
}
