/*
 * A contract for pushing the current query in and registering a listener that receives query
 * strings.
 */
package ru.valnovia.apps.viju

interface QueryHolder {
    fun setQuery(currentQuery: String)

    fun setQueryListener(listener: (String) -> Unit)

    interface Factory
}
