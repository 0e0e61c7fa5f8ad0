package ru.valnovia.apps.viju

import android.content.res.Resources
import android.util.TypedValue

object DelegateAdapterBuilder2 {

    /**
     * [value] dp in pixels, at the screen's density.
     */
    fun dp(value: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics)
}
