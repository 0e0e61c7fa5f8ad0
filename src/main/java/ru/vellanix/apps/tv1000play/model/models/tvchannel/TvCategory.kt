/*
 * Holds a named group of channels decoded from JSON; missing keys fall back to empty defaults.
 */
package ru.vellanix.apps.tv1000play.model.models.tvchannel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TvCategory(
    @SerialName("name") val name: String = "",
    @SerialName("channels") val channels: List<TvChannel> = emptyList()
)
