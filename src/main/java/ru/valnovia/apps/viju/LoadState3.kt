/*
 * Sealed load state: idle, empty, or an error with its message.
 */
package ru.valnovia.apps.viju

sealed class LoadState3 {

    object Idle : LoadState3()

    object Empty : LoadState3()

    data class Error(val message: String) : LoadState3() {
        override fun toString(): String = "ERROR(message=$message)"
    }
}
