/*
 * Zero-argument callback that does nothing, shared through one companion instance.
 */
package ru.valnovia.apps.viju

class NoOpAction5 : Function0<Unit> {
    /**
     * Applies no actions.
     */
    override fun invoke() = Unit

    companion object {
        val instance = NoOpAction5()
    }
}
