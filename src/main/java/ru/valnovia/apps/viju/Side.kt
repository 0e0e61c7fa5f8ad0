/*
 * Enumerates four sides in the order left, top, right, bottom.
 */
package ru.valnovia.apps.viju

enum class Side {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
