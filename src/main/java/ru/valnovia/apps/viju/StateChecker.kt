/*
 * Contract for objects that report whether they are ready.
 */
package ru.valnovia.apps.viju

interface StateChecker {
    fun isReady(): Boolean
}
