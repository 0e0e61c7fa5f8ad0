/*
 * Three content kinds; declaration order fixes each constant's ordinal value.
 */
package ru.valnovia.apps.viju

enum class ContentType2 {
    CONTENT,

    MOMENT,

    CONTENT_MOMENT
}
