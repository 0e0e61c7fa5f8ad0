/*
 * Pairs a required url with a dvr_url that decodes to an empty string when absent.
 */
package ru.vellanix.apps.tv1000play.model.models.tvchannel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TvLink(
    @SerialName("url") val url: String,
    @SerialName("dvr_url") val dvrUrl: String = ""
)
