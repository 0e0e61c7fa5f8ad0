/*
 * Declares three sort-order constants that, unlike ContentType, carry no separate API string.
 */
package ru.vellanix.apps.tv1000play.model.models.content

enum class ContentSortOrder {
    CREATED_AT, KINOPOISK_RATING, IMDB_RATING;
}
