package ru.valnovia.apps.viju

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Obfuscated name of ContextCompat's permission check.
 */
object q80 {
    /** PackageManager.PERMISSION_GRANTED (0) when [permission] is granted to the app. */
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
