/*
 * Describes one watched item: its id, last update time, content, playback offset and optional
 * serial link and titles.
 */
package ru.vellanix.apps.tv1000play.model.models.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.valnovia.apps.viju.ContentSerializer
import ru.valnovia.apps.viju.VideoContent

@Serializable
data class WatchingItem(
        @JvmField
        val id: String,
        @SerialName("updated_at")
        @JvmField
        val updatedAt: Long,
        @Serializable(ContentSerializer::class)
        @JvmField
        val content: VideoContent,
        @JvmField
        val offset: Long,
        @SerialName("serial_id")
        @JvmField
        val serialId: String?,
        @SerialName("title")
        @JvmField
        val title: String? = "",
        @SerialName("title_en")
        @JvmField
        val titleEn: String? = ""
)
