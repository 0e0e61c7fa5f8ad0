/*
 * Holds one login session as decoded by kotlinx.serialization, mapping snake_case keys;
 * currentSession and device may be null.
 */
package ru.vellanix.apps.tv1000play.model.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Session(
    val id: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("current_session")
    val currentSession: Boolean?,
    val device: DeviceInfo?
)
