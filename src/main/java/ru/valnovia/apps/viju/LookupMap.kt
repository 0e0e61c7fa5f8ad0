/*
 * Extends Map with lookup, which returns a V for a key instead of get's nullable result.
 */
package ru.valnovia.apps.viju

interface LookupMap<K, V> : Map<K, V> {
    fun lookup(key: K): V
}
