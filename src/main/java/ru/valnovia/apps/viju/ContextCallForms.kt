package ru.valnovia.apps.viju

import android.content.Context
import android.graphics.drawable.Drawable

/*
 * The Context extensions of ContextExtensionsKt under the call form with the context as first
 * argument (ContinueWatchingAdapter).
 */

fun getQuantityString(context: Context, id: Int, quantity: Int, vararg formatArgs: Any): String =
    context.getQuantityString(id, quantity, *formatArgs)

fun getDrawable(context: Context, resId: Int): Drawable? = context.getDrawable(resId)
