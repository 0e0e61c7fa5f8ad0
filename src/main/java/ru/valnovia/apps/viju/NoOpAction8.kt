/*
 * Provides a single shared () -> Unit instance whose invoke does nothing.
 */
package ru.valnovia.apps.viju

internal object NoOpAction8 : () -> Unit {

    override fun invoke() {
    }
}
