/*
 * Wraps a list of VideoContent items for serialization as one value.
 */
package ru.vellanix.apps.tv1000play.model.models.content

import kotlinx.serialization.Serializable
import ru.valnovia.apps.viju.VideoContent
import ru.valnovia.apps.viju.VideoListJsonSerializer

/**
 * JSON reading and writing go through VideoListJsonSerializer, not a generated serializer.
 */
@Serializable(VideoListJsonSerializer::class)
data class VideoList(val videos: List<VideoContent>)
