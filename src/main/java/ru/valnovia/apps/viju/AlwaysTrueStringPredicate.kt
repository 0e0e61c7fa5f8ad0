package ru.valnovia.apps.viju

/**
 * Predicate that always returns true.
 */
object AlwaysTrueStringPredicate : (String) -> Boolean {
    /**
     * Accepts every string, empty included, without inspecting it.
     */
    override fun invoke(it: String): Boolean = true
}
