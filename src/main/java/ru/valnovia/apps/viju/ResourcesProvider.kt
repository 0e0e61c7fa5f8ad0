package ru.valnovia.apps.viju

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/**
 * Reads app resources for code that holds no Context, such as view models.
 */
interface ResourcesProvider {

    fun getString(resId: Int): String

    fun getInteger2(resId: Int): Int

    fun getDimensionPixelSize(resId: Int): Int

    fun getFormattedString(resId: Int, vararg args: Any?): String

    fun getQuantityString(resId: Int, quantity: Int, vararg args: Any?): String

    fun getDrawable(resId: Int): Drawable

    fun getColor(resId: Int): Int

    /**
     * The color state list of the color resource that the theme attribute [attr] points at.
     */
    fun getColorStateListByAttr(attr: Int): ColorStateList

    interface Factory
}

/**
 * The string [resId] formatted with [args].
 */
fun ResourcesProvider.getString(resId: Int, vararg args: Any?): String = getFormattedString(resId, *args)

fun ResourcesProvider.getInteger(resId: Int): Int = getInteger2(resId)

fun ResourcesProvider.format(resId: Int, vararg args: Any?): String = getFormattedString(resId, *args)

/**
 * The default color of the theme attribute [attr].
 */
fun ResourcesProvider.getColorByAttr(attr: Int): Int = getColorStateListByAttr(attr).defaultColor

fun ResourcesProvider.getColorFromAttr(attr: Int): Int = getColorByAttr(attr)

fun ResourcesProvider.resolveColor(attr: Int): Int = getColorByAttr(attr)
