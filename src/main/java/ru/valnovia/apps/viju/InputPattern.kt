package ru.valnovia.apps.viju

/**
 * The characters an input field accepts, as the fields' [ValidatingInputFilter] checks them: a
 * typed or pasted text is kept only when [regex] matches the whole of it.
 */
class InputPattern(private val regex: Regex) {

    constructor(pattern: String) : this(Regex(pattern))

    /** True when the whole [input] matches the pattern. */
    fun isValid(input: CharSequence): Boolean = regex.matches(input)
}
