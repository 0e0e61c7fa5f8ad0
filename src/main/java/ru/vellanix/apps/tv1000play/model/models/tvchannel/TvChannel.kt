/*
 * Describes one channel as decoded from JSON, including its current program and a program list,
 * both built from TvProgram.
 */
package ru.vellanix.apps.tv1000play.model.models.tvchannel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, title, color and use_dvr have no defaults, so decoding with kotlinx.serialization fails when
 * any of them is absent; timeshift and current_program may be absent or null.
 */
@Serializable
data class TvChannel(
    @SerialName("id") val id: String,
    @SerialName("slug") val slug: String = "",
    @SerialName("title") val title: String,
    @SerialName("description") val description: String = "",
    @SerialName("tvapp_description") val tvAppDescription: String = "",
    @SerialName("color") val color: String,
    @SerialName("logo") val logo: String = "",
    @SerialName("free") val free: Boolean = false,
    @SerialName("background") val background: String = "",
    @SerialName("use_dvr") val useDvr: Boolean,
    @SerialName("timeshift") val timeShift: Float? = null,
    @SerialName("current_program") val currentProgram: TvProgram? = null,
    @SerialName("programs") val programs:List<TvProgram> = emptyList()
)
