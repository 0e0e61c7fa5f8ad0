/*
 * A do-nothing callback that fits wherever a () -> Unit is required.
 */
package ru.valnovia.apps.viju

object EmptyCallback : Function0<Unit> {
    override fun invoke() {}
}
