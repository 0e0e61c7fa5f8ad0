/*
 * Serializable request body that sends a content id and start and end offsets under snake_case
 * JSON keys.
 */
package ru.vellanix.apps.tv1000play.model.videomoment.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as bs3

@bs3
data class CreateMomentRequest constructor(
    @SerialName("content_id")
    val contentId: String,
    @SerialName("start_offset")
    val startOffset: Int,
    @SerialName("end_offset")
    val endOffset: Int
)
