package ru.valnovia.apps.viju

/** The marker that a frozen queue copy returns from a removal: [ArrayQueue.REMOVED]. */
internal val ArrayQueue.Companion.REMOVE_FROZEN: Any get() = REMOVED

/** The number of elements in this queue copy: [ArrayQueue.size]. */
internal fun ArrayQueue<*>.size(): Int = size

/** Removes the first element: null when empty, [ArrayQueue.REMOVED] when this copy is frozen. */
internal fun ArrayQueue<*>.removeFirstOrNull(): Any? = tryRemoveFirst()
