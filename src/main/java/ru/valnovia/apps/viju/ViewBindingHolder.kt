/*
 * Parcelable model contract that creates a binding of ProgramContent type T.
 */
package ru.valnovia.apps.viju

interface ViewBindingHolder<T : ProgramContent> : ParcelableModel {
    fun createBinding(): T
}
