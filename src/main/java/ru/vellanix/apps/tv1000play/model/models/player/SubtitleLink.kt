/*
 * Pairs a subtitle language with its url; neither has a default, so decoding needs both keys.
 */
package ru.vellanix.apps.tv1000play.model.models.player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubtitleLink(
        @SerialName("language")
        val language: String,
        @SerialName("url")
        val url: String
)
