/*
 * Pairs a value with its int index. Because T is covariant, an IndexedValue<String> can be used as
 * an IndexedValue<Any>.
 */
package ru.valnovia.apps.viju

data class IndexedValue<out T>(val index: Int, val value: T)
