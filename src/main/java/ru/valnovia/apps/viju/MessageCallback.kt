/*
 * Single-method callback that receives a message string.
 */
package ru.valnovia.apps.viju

fun interface MessageCallback {
    fun onMessage(message: String)
}
