/*
 * Plain data for an offline contact form: client name and email, an optional topic, extra
 * key-title-value fields and the message.
 */
package ru.valnovia.apps.viju

data class UsedeskOfflineForm(
    val clientName: String,
    val clientEmail: String,
    val topic: String?,
    val fields: List<Field>,
    val message: String
) {
    data class Field(
        val key: String,
        val title: String,
        val value: String
    )
}
