package ru.valnovia.apps.viju

/**
 * The card outline of a gradient overlay: rounded corners, with the edges asked for pushed out
 * so they look square.
 */
typealias GradientOutlineProvider = RoundedOutlineProvider
