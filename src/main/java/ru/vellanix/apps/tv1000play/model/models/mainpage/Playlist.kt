/*
 * Holds a playlist's optional id, title, preview and list of video moments, and serves as both a
 * main page item and main page content.
 */
package ru.vellanix.apps.tv1000play.model.models.mainpage

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.valnovia.apps.viju.MainPageContent
import ru.valnovia.apps.viju.MainPageItem
import ru.valnovia.apps.viju.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx serialization can decode input that leaves out any
 * of them.
 */
@Serializable
data class Playlist(
    val id: String? = null,
    val title: String? = null,
    val preview: String? = null,
    @SerialName("moments") val videoMoments: List<VideoMoment>? = null) : MainPageItem, MainPageContent
