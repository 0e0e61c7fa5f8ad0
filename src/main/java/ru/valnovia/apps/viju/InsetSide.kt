package ru.valnovia.apps.viju

/**
 * The side of a view that takes the window insets, under the name the card screen uses.
 */
typealias InsetSide = Side
