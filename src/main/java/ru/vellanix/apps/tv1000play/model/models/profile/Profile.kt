/*
 * Serializable profile record holding an id, a name and a kind as strings.
 */
package ru.vellanix.apps.tv1000play.model.models.profile

import kotlinx.serialization.Serializable

@Serializable
data class Profile(val id: String, val name: String, val kind: String)
