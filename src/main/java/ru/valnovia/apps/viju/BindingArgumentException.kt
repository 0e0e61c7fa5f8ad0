/*
 * Exception for invalid binding arguments, with an optional underlying cause.
 */
package ru.valnovia.apps.viju

open class BindingArgumentException : IllegalArgumentException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
