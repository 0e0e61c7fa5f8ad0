/*
 * Declares a single-method callback that takes two strings and can be written as a lambda.
 */
package ru.valnovia.apps.viju

fun interface PairCallback2 {
    fun onPair(a: String, b: String)
}
