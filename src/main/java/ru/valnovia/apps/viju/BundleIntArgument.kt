/*
 * Reads an Int under key from a Bundle, using defaultValue when absent, and returns block applied
 * to it.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

class BundleIntArgument(
    private val block: (Int) -> Any?,
    private val key: String,
    private val defaultValue: Int
) : Function1<Bundle, Any?> {
    override fun invoke(bundle: Bundle): Any? = bundle.let {
        block(it.getInt(key, defaultValue))
    }
}
