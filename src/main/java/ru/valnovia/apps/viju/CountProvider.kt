/*
 * A single method that reports an integer count on demand.
 */
package ru.valnovia.apps.viju

interface CountProvider {
    fun count(): Int
}
