/*
 * Lists three selection modes, ALL, AUTOMATIC and NONE, and the enum has no behaviour of its own.
 */
package ru.valnovia.apps.viju

enum class SelectionMode {
    ALL, AUTOMATIC, NONE
}
