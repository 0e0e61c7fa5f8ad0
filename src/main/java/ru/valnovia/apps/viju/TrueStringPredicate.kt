/*
 * String predicate that accepts every value, returning true without inspecting it.
 */
package ru.valnovia.apps.viju

object TrueStringPredicate : Function1<String, Boolean> {
    override fun invoke(value: String): Boolean {
        return true
    }
}
