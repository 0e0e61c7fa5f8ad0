package ru.valnovia.apps.viju

/**
 * Receives the result of an image request that is not loaded into a view
 * (ImageRequestBuilder.hold).
 */
fun interface LoadTarget<T> {
    fun onResult(result: T)
}
