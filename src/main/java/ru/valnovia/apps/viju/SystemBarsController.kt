package ru.valnovia.apps.viju

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The system bars of [window] (AndroidX WindowInsetsControllerCompat under the name the screens use).
 */
class SystemBarsController(window: Window, view: View) {

    val impl: Impl = Impl(WindowInsetsControllerCompat(window, view))

    class Impl(private val controller: WindowInsetsControllerCompat) {
        /**
         * Light bars get dark icons and dark bars light ones; applies to the status and the
         * navigation bar.
         */
        fun setLightAppearance(isLight: Boolean) {
            controller.isAppearanceLightStatusBars = isLight
            controller.isAppearanceLightNavigationBars = isLight
        }
    }
}
