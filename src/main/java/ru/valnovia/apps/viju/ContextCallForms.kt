package ru.valnovia.apps.viju

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/*
 * The Context extensions of ContextExtensionsKt under the call form with the context as first
 * argument (ContinueWatchingAdapter).
 */

fun getQuantityString(context: Context, id: Int, quantity: Int, vararg formatArgs: Any): String =
    context.getQuantityString(id, quantity, *formatArgs)

fun getDrawable(context: Context, resId: Int): Drawable = checkNotNull(CompatResources.getDrawable(context, resId))

/*
 * The same under the names ContextResourceProvider calls.
 */

fun getDimensionPixelSize2(context: Context, resId: Int): Int = context.getDimensionPixelSize(resId)

fun getQuantityString2(context: Context, id: Int, quantity: Int, vararg formatArgs: Any?): String =
    context.resources.getQuantityString(id, quantity, *formatArgs)

fun getColorStateList2(context: Context, resId: Int): ColorStateList = CompatResources.getColorStateList(context, resId)
