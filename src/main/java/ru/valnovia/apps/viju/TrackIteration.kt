package ru.valnovia.apps.viju

/**
 * Visits groups 0 until a in order. Nothing runs when a is zero or negative.
 */
inline fun ig4.forEachGroup(action: (hg4) -> Unit) {
    val length = a
    if (length > 0) {
        for (i in 0 until length) {
            val group = a(i)
            action(group)
        }
    }
}

inline fun hg4.forEachFormat(action: (r71) -> Unit) {
    val length = a
    if (length > 0) {
        for (i in 0 until length) {
            val format = c[i]
            action(format)
        }
    }
}
