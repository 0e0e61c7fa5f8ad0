package ru.valnovia.apps.viju

import android.view.View
import androidx.core.view.ViewCompat

/**
 * AndroidX ViewCompat under the names the insets code calls it by: i.u sets the view's insets
 * listener, h.c asks for the insets to be applied again.
 */
@Suppress("ClassName")
object wz4 {
    object i {
        @JvmStatic
        fun u(view: View, listener: InsetsListener?) {
            ViewCompat.setOnApplyWindowInsetsListener(view, listener?.let { l ->
                androidx.core.view.OnApplyWindowInsetsListener { v, insets ->
                    l.onApplyWindowInsets(v, WindowInsetsState(insets)).insets
                }
            })
        }
    }

    object h {
        @JvmStatic
        fun c(view: View) {
            ViewCompat.requestApplyInsets(view)
        }
    }
}
