/*
 * Holds a chat token and a list of additional fields, each an id paired with a string value.
 */
package ru.valnovia.apps.viju

class ChatInitData(
    private val chatToken: String,
    private val additionalFields: List<AdditionalField>
) {
    class AdditionalField(private val id: Long, private val value: String)
}
