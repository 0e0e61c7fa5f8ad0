/*
 * Reads the named string from a Bundle, or an empty string when absent.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

class ArgumentStringReader(
    private val argumentName: String
) : (Bundle) -> String {
    override fun invoke(arguments: Bundle) = arguments.getString(argumentName).orEmpty()
}
