/*
 * Immutable contact row for display: caption, value, an optional note and a ScreenState3 type.
 */
package ru.valnovia.apps.viju

data class ContactUi(
    val caption: String,
    val value: String,
    val note: String?,
    val type: ScreenState3,
)
