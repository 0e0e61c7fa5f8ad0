package ru.valnovia.apps.viju

/**
 * An item of a quiz list (a genre or a content card) that the user can select.
 */
interface QuizItem {
    val id: String
    var isSelected: Boolean
}
