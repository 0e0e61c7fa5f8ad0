/*
 * Holds a named boolean value, and as a data class it compares both fields for equality.
 */
package ru.valnovia.apps.viju

data class GateKeeper(val name: String, val value: Boolean)
