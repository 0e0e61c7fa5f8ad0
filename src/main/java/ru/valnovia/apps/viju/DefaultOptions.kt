/*
 * Holds two coroutine dispatchers: Default as the main one and IO as the fallback.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.Dispatchers

object DefaultOptions {
    val DEFAULT_OPTIONS = Dispatchers.Default
    val FALLBACK_OPTIONS = Dispatchers.IO
}
