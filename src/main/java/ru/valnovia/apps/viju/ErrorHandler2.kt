/*
 * A list node that can also be called with a Throwable; subclasses implement onError.
 */
package ru.valnovia.apps.viju

abstract class ErrorHandler2 : ListNode(), (Throwable) -> Unit {
    abstract fun onError(throwable: Throwable)
}
