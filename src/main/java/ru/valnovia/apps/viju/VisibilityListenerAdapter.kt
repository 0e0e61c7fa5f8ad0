package ru.valnovia.apps.viju

import android.view.View
import com.google.android.exoplayer2.ui.PlayerControlView

/**
 * Hands the player controller's visibility changes on as "is visible".
 */
class VisibilityListenerAdapter(private val visibilityFun: (Boolean) -> Unit) : PlayerControlView.VisibilityListener {
    override fun onVisibilityChange(visibility: Int) {
        visibilityFun(visibility == View.VISIBLE)
    }
}
