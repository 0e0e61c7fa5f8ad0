/*
 * Pairs a property name with its string value, forming one entry of an event's value list.
 */
package ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DsmlValue(
    @SerialName("property")
    val property: String,
    @SerialName("value")
    val value: String
)
