/*
 * Supplies MockStateStore's ModeHolder to MockAuthService's lazy state field.
 */
package ru.valnovia.apps.viju

internal object MockStateProvider : () -> ModeHolder {

    override fun invoke(): ModeHolder = MockStateStore.modeHolder

}
