/*
 * Adds a mutable isLoaded flag, starting false, to a DataHolder.
 */
package ru.valnovia.apps.viju

class FlaggedData<DATA>(data : DATA) : DataHolder<DATA>(data) {
    var isLoaded: Boolean = false
}
