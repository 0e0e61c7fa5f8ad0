/*
 * Gives an object a text label, which may be null.
 */
package ru.valnovia.apps.viju

interface Labeled {
    fun getLabel(): String?
}
