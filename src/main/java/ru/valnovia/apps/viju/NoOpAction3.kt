/*
 * Shared no-argument callback that does nothing, for places requiring an action.
 */
package ru.valnovia.apps.viju

object NoOpAction3 : Function0<Unit> {
    override fun invoke() {
        /*'do nothing'*/
    }
}
