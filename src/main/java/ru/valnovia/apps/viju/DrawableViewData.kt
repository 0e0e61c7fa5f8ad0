/*
 * Holds a drawable that can be swapped later, paired with an optional callback.
 */
package ru.valnovia.apps.viju

import android.graphics.drawable.Drawable

data class DrawableViewData(
    var drawable: Drawable,
    val callback: Drawable.Callback?
)
