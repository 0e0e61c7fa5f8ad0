/*
 * A shared () -> Unit callback whose invocation does nothing.
 */
package ru.valnovia.apps.viju

object NoOpAction2 : () -> Unit {
    override operator fun invoke() {}
}
