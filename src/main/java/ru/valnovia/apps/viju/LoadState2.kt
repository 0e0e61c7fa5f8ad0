/*
 * Closed set of load states: three singletons, plus ERROR, which carries a message.
 */
package ru.valnovia.apps.viju

sealed class LoadState2 {

    object Idle : LoadState2()

    object Loading : LoadState2()

    object Empty : LoadState2()

    data class ERROR(val msg: String) : LoadState2() {
        override fun toString(): String {
            return "ERROR(msg=$msg)"
        }
    }
}
