package ru.valnovia.apps.viju

/**
 * A field of the offline form is told apart from the others by its key.
 */
val OfflineFormField.id: String
    get() = key
