/*
 * Singleton whose string form is "kotlin.Unit", the same text Unit prints.
 */
package ru.valnovia.apps.viju

object UnitObject {
    override fun toString(): String {
        return "kotlin.Unit"
    }
}
