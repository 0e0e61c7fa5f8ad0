/*
 * Signals a field index with no matching field; the Int constructor puts that index into the
 * message.
 */
package ru.valnovia.apps.viju

open class FieldIndexException(message: String) : BindingArgumentException(message) {
    constructor(index: Int) : this("An unknown field for index $index")
}
