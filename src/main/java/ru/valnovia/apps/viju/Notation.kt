/*
 * Stateless type: every Notation equals every other Notation, so the hash is constant and toString
 * returns a fixed string.
 */
package ru.valnovia.apps.viju

class Notation {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Notation) {
            return false
        }
        return true
    }

    // Все экземпляры равны, поэтому хэш постоянный
    override fun hashCode(): Int {
        return Character.hashCode('\u0000')
    }

    override fun toString(): String {
        return "Notation(character=\u0000, characterSet=null, isOptional=false)"
    }
}
