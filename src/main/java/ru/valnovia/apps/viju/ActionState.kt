/*
 * Sealed outcome of an action: nothing to report, or an error carrying its message.
 */
package ru.valnovia.apps.viju

sealed class ActionState {

    object Empty : ActionState()

    data class Error(val message: String) : ActionState() {
        override fun toString(): String = "ERROR(message=$message)"
    }
}
