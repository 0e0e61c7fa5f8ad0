/*
 * Open base class that holds a single read-only value of any type.
 */
package ru.valnovia.apps.viju

open class DataHolder<DATA>(
    val data: DATA
)
