package ru.valnovia.apps.viju

import android.view.View

/**
 * Told of the insets applied to [View]; returns the insets to pass on.
 */
fun interface InsetsListener {
    fun onApplyWindowInsets(v: View, insets: WindowInsetsState): WindowInsetsState
}
