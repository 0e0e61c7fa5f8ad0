/*
 * A menu-item handler that accepts each item and does nothing.
 */
package ru.valnovia.apps.viju

object NoOpConsumer : (PlayerMenuItem) -> Unit {
    override fun invoke(p1: PlayerMenuItem) {
    }
}
