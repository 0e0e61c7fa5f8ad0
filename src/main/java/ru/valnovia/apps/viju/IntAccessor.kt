/*
 * Cursor over items; setIndex with no argument advances the index by one.
 */
package ru.valnovia.apps.viju

abstract class IntAccessor<Array> {
    abstract val items: Array

    abstract val index: Int
    abstract fun setIndex(index: Int = this.index + 1)
}
