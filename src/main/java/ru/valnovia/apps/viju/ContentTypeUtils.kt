/*
 * Maps Film and Series to their API names; any other content type throws IllegalStateException.
 */
package ru.valnovia.apps.viju

fun ContentType.toApiName(): String {
    return when (this) {
        ContentType.Film -> "film"
        ContentType.Series -> "series"
        else -> error("Current content type [${this}] not support!")
    }
}
