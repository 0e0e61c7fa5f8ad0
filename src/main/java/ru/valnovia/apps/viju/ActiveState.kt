/*
 * A singleton KotlinX marker whose string form is "Active".
 */
package ru.valnovia.apps.viju

object ActiveState : KotlinX {
    override fun toString(): String {
        return "Active"
    }
}
