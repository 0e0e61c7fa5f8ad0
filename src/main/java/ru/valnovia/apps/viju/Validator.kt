package ru.valnovia.apps.viju

import android.util.Patterns

/**
 * Checks one input value (an e-mail address, a password).
 */
fun interface Validator {
    fun isValid(value: String): Boolean
}

/**
 * Accepts an e-mail address of the usual form name@host.domain; with a [pattern] (a regular
 * expression, as the support chat gives one), the whole value must match that instead.
 */
class EmailValidator(private val pattern: String? = null) : Validator {
    override fun isValid(value: String): Boolean =
        pattern?.let { Regex(it).matches(value) } ?: Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
