/*
 * Wraps a string whose text form puts it in angle brackets: "abc" prints as <abc>.
 */
package ru.valnovia.apps.viju

class BracketedString(val value: String) {
    override fun toString(): String {
        return "<$value>"
    }
}
