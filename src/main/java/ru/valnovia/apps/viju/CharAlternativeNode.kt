/*
 * Node that expects one fixed character. next and nextDefault both move on to the child and pass
 * true as the third NextState argument only when the input equals that character; on a mismatch
 * they pass the fixed character.
 */
package ru.valnovia.apps.viju

class CharAlternativeNode(child: CharNode, private val character: Char) : CharNode(child) {
    override fun next(c: Char): NextState {
        return if (character == c) {
            NextState(child!!, c, true, null)
        } else {
            NextState(child!!, character, false, null)
        }
    }

    override fun nextDefault(): NextState {
        return NextState(child!!, character, false, null)
    }

    override fun toString(): String {
        return "" + character + " -> " + (if (child == null) "null" else child!!.toString())
    }

}
