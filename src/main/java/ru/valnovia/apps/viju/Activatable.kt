/*
 * Declares a contract for objects that expose a read-only active flag.
 */
package ru.valnovia.apps.viju

interface Activatable {
    val isActive: Boolean
}
