/*
 * Action with no arguments that does nothing; the shared INSTANCE can be reused.
 */
package ru.valnovia.apps.viju

class UnitAction : () -> Unit {

    override fun invoke() {
        // Do nothing
    }

    companion object {
        @JvmField
        val INSTANCE = UnitAction()
    }
}
