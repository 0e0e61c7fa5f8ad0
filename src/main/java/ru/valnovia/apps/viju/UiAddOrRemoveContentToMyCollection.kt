/*
 * A UI value that pairs a content id with whether that content is in the user's collection.
 */
package ru.valnovia.apps.viju

data class UiAddOrRemoveContentToMyCollection(
        val inUserCollection: Boolean,
        val contentId: String
)
