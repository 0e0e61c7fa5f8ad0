package ru.valnovia.apps.viju

import android.content.Context

/**
 * A dimension in pixels as a float, as the screens read toolbar elevations.
 */
fun ResourcesProvider.getDimension(resId: Int): Float = getDimensionPixelSize(resId).toFloat()

/**
 * A dimension of this context's resources in pixels.
 */
fun Context.getDimension(resId: Int): Float = resources.getDimension(resId)
