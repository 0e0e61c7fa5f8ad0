/*
 * Serializable invoice record: createdAt maps to the created_at key, alongside a price and a paid
 * flag.
 */
package ru.vellanix.apps.tv1000play.model.models.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Invoice(
    @SerialName("created_at") val createdAt: String,
    val price: Float,
    val paid: Boolean
)
