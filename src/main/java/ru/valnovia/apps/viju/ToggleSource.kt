/*
 * Exposes an enabled flag as a suspending source of Boolean values.
 */
package ru.valnovia.apps.viju

public interface ToggleSource {
    public val enabledState: SuspendingSource<Boolean>
}
