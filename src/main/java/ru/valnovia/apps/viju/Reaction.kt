package ru.valnovia.apps.viju

/**
 * Two reactions a user can give: LIKE or DISLIKE.
 */
enum class Reaction {
    LIKE,
    DISLIKE
}
