package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvCategory
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvChannel
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvLink

interface TvApi {
    @wd1(value = "/api/v1/tv/channels/{id}/program")
    suspend fun getProgram(@xv2(value = "id") channelId: String, @v73(value = "from") from: String, @v73(value = "to") to: String): TvChannel

    @wd1(value = "/api/v1/tv/channels/{id}/playlist")
    suspend fun getPlaylist(@xv2(value = "id") channelId: String): TvLink

    @wd1(value = "/api/v1/tv/categories")
    suspend fun getCategories(): List<TvCategory>
}
