package ru.valnovia.apps.viju

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * Small helpers of the standard library under one name.
 */
object ComparisonUtils {
    /**
     * Null sorts before any value.
     */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    /**
     * A new job whose children fail independently of each other.
     */
    @JvmStatic
    fun newJob(): CompletableJob = SupervisorJob()
}
