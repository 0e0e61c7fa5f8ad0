/*
 * Holds a string with a caret position and a gravity, either Start or End, each carrying a
 * Boolean.
 */
package ru.valnovia.apps.viju

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity,
) {

    sealed class CaretGravity {
        class Start(val value: Boolean) : CaretGravity()
        class End(val value: Boolean) : CaretGravity()
    }
}
