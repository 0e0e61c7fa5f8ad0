/*
 * Holds a genre's id and title, both non-null, serialized under their property names.
 */
package ru.vellanix.apps.tv1000play.middleware.database.core.dao.video.entity

import kotlinx.serialization.Serializable

@Serializable
data class GenreEntity(
    val id: String,
    val title: String
)
