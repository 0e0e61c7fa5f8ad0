package ru.valnovia.apps.viju

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Looks up the context's system services by their class.
 */
object ContextServices {
    object Lookup {
        /**
         * Null when the context offers no such service.
         */
        @JvmStatic
        fun <T> getService(context: Context, serviceClass: Class<T>): T? =
            ContextCompat.getSystemService(context, serviceClass)
    }
}
