package ru.valnovia.apps.viju

/**
 * Switches on the c, h and f flags of the receiver.
 */
internal val JsonSettings2: wu1.() -> Unit = {
    c = true
    h = true
    f = true
}
