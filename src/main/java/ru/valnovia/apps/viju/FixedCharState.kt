/*
 * A mask state for one fixed character: input equal to it gives a passing transition, any other
 * input gives a non-passing transition that still carries the character, and skip always carries
 * it; a null next state throws.
 */
package ru.valnovia.apps.viju

class FixedCharState(nextState: CharState, @JvmField val character: Char) : CharState(nextState) {
    override fun step(c: Char): Transition? =
        if (character == c) Transition(next!!, c, true, c)
        else Transition(next!!, character, false, character)

    override fun skip(): Transition = Transition(next!!, character, false, character)

    override fun toString(): String =
        StringBuilderFactory.start('{').append(character).append("} -> ").append(next?.toString() ?: "null").toString()
}
