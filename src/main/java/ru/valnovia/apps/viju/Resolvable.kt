/*
 * Something asked on demand for a value, which may be null.
 */
package ru.valnovia.apps.viju

interface Resolvable {

    fun resolve(): Any?
}
