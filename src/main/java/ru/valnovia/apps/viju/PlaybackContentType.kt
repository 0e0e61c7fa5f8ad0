/*
 * The kinds of playable content: movie or serial, live TV, and time-shifted TV.
 */
package ru.valnovia.apps.viju

enum class ContentType3 {
    MOVIE_OR_SERIAL,
    TV,
    TV_TIME_SHIFT
}
