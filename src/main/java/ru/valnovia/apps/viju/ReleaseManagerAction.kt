/*
 * Action that releases the controller obtained from the held manager.
 */
package ru.valnovia.apps.viju

class ReleaseManagerAction(val manager: ReleaseManager) : LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        manager.controller().release()
    }
}
