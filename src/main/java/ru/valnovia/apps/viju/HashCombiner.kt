package ru.valnovia.apps.viju

/** Step of a generated hashCode(). */
object HashCombiner {
    /** Adds the hash of [value] to [hash] and multiplies the sum by [multiplier]. */
    @JvmStatic
    fun combine(value: Any?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
