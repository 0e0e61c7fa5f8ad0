/*
 * Serializable toggle that maps JSON "name" to key and "status" to a nullable flag, which is false
 * when the field is absent.
 */
package ru.vellanix.apps.tv1000play.core.featuretoggle.viju.model.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VijuFeatureToggle(
    @SerialName("name")
    val key: String = "",
    @SerialName("status")
    val booleanValue: Boolean? = false,
)
