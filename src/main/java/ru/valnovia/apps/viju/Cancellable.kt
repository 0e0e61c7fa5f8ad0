/*
 * Something whose pending work can be stopped by calling cancel.
 */
package ru.valnovia.apps.viju

interface Cancellable {
    fun cancel()
}
