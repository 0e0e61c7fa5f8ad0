/*
 * Declares one suspending call that produces a String.
 */
package ru.valnovia.apps.viju

interface StringSource {
    suspend fun fetchString(): String
}
