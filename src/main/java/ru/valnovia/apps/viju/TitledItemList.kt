/*
 * Offline form field that adds a list of strings and an index.
 */
package ru.valnovia.apps.viju

class TitledItemList(
    key: String,
    title: String,
    isOptional: Boolean,
    val items: List<String>,
    val index: Int
) : OfflineFormField(key, title, isOptional)
