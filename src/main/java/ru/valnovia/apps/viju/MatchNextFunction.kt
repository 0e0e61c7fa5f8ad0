/*
 * A function value that maps a MatchResult to its next match, or to null when there is none.
 */
package ru.valnovia.apps.viju

val MatchNextFunction = { it: MatchResult -> it.next() }
