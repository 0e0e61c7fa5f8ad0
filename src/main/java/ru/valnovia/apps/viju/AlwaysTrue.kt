/*
 * Activatable whose isActive is always true; the constructor argument is ignored.
 */
package ru.valnovia.apps.viju

internal class AlwaysTrue(isActive: Boolean = true) : Activatable {
    override val isActive: Boolean
        get() = true
}
