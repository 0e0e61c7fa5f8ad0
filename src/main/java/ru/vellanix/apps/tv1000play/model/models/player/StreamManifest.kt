/*
 * Serializable stream description with an hls string, a nullable sprite and a list of SubtitleLink
 * entries.
 */
package ru.vellanix.apps.tv1000play.model.models.player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * hls and subs have no defaults, so decoding needs both keys.
 */
@Serializable
data class StreamManifest(
        @SerialName("hls")
        val hls: String,
        @SerialName("sprite")
        val sprite: String?,
        @SerialName("subs")
        val subs: List<SubtitleLink>
)
