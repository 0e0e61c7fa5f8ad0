/*
 * Serializable body carrying a watch offset, with an optional content id sent as "content_id".
 */
package ru.vellanix.apps.tv1000play.model.content.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WatchingItemRequest(
    val offset: Long,
    @SerialName("content_id")
    val contentId: String? = null
)
