package ru.valnovia.apps.viju

/**
 * Stands for a null value where a non-null one must be stored.
 */
object NullValue {
    override fun toString(): String = "<NULL>"

    /** The value [stored] stands for: null for NullValue itself. */
    @Suppress("UNCHECKED_CAST")
    fun <T> unbox(stored: Any): T = (if (stored === NullValue) null else stored) as T
}
