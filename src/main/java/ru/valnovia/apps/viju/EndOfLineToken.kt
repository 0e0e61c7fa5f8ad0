/*
 * An end-of-line token with no successor: `transition` returns null for every character.
 */
package ru.valnovia.apps.viju

class EndOfLineToken : TokenBase(null) {
    override fun transition(character: Char): TokenTransition? {
        return null
    }

    override fun toString(): String {
        return "EOL"
    }
}
