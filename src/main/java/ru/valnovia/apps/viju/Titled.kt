/*
 * Gives an object a title, which the signature makes non-null.
 */
package ru.valnovia.apps.viju

interface Titled {
    fun getTitle(): String
}
