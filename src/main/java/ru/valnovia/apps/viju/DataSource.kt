/*
 * Declares one suspending load operation keyed by a string, returning nothing.
 */
package ru.valnovia.apps.viju

interface DataSource {
    suspend fun loadData(key: String)
}
