package ru.valnovia.apps.viju

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * androidx ContextCompat under the name its inlined callers use.
 */
object ContextHelper {

    object SystemServices {

        /** The system service of [serviceClass], or null when the device has none. */
        fun <T : Any> getSystemService(context: Context, serviceClass: Class<T>): T? =
            ContextCompat.getSystemService(context, serviceClass)
    }
}
