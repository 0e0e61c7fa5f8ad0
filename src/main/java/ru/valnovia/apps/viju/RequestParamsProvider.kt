/*
 * Exposes a string-to-string params map and a clear() method.
 */
package ru.valnovia.apps.viju

interface RequestParamsProvider {
    val params: Map<String, String>
    fun clear()
}
