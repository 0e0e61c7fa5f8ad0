/*
 * Serves a fixed, in-memory TvApi backed by two hard-coded channels, each built lazily on first
 * use. Program and playlist lookups compare the channel id with the serial channel's id, and every
 * other id maps to the sport channel. Categories are assembled from the same two cached channel
 * objects.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvCategory
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvChannel
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvLink
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvProgram

public class TvChannelRepository : TvApi {
    /**
     * `lazy` builds the channel on first access and returns that same instance afterwards; by
     * default this initialization is synchronized.
     */
    val vipSerialChannel = lazy {
        TvChannel(
            id = "8b0f3d83-624c-4954-866b-d35bd646a22b",
            slug = "vip-serial",
            title = "ViP Serial",
            tvAppDescription = "ViP Serial",
            color = "#ffffff",
            logo = "https://images.example/media/staging/tvchannels/8b0f3d83-624c-4954-866b-d35bd646a22b/logos/273974a6ax6c4d42kgzvwzyk9lm9",
            free = true,
            background = "https://images.example/media/staging/tvchannels/8b0f3d83-624c-4954-866b-d35bd646a22b/backgrounds/y2005k1v46951967hwqy81e5z629",
            useDvr = false,
            timeShift = 0.0f,
            currentProgram = TvProgram(
                id = "b0cb7f42-a7fd-4c92-ace9-54b48442e53e",
                title = "Однажды в сказке",
                recommended = true,
                seasonNumber = 4,
                episodeNumber = 15,
                showTitle = "Пришествие Дракона",
                programShowDescription = "Эмма продолжает раскрывать тайны жителей сказочного Сторибрука. Города существующего в параллельном мире. Именно здесь происходят события, меняющие судьбу не только Эммы, но и многих других...",
                ageRestriction = 12,
                description = "Действие разворачивается в альтернативном сказочном мире — городе Сторибрук — существующем параллельно нашему. Именно там оказывается Эмма и ей придётся принять эту данность как судьбу...",
                bigBackground = "https://images.example/media/staging/tvchannels/8b0f3d83-624c-4954-866b-d35bd646a22b/backgrounds/y2005k1v46951967hwqy81e5z629",
                startProgramIso = "2022-06-07T06:45:00.000Z",
                duration = 2460
            ),
        )
    }

    /**
     * Unlike the serial channel, this one is not free, and its program has no season, episode or
     * descriptions.
     */
    val sportChannel = lazy {
        TvChannel(
            id = "b9a61387-7b10-4369-affe-e42e62d42293",
            slug = "valnovia-sport",
            title = "Demo Channel",
            tvAppDescription = "Demo Channel",
            color = "#ffffff",
            logo = "https://images.example/media/staging/tvchannels/b9a61387-7b10-4369-affe-e42e62d42293/logos/mupzs005qp6ap35pqf8wp66vkajc",
            free = false,
            background = "https://images.example/media/staging/tvchannels/b9a61387-7b10-4369-affe-e42e62d42293/backgrounds/sjvagx3ihy0m1g15fcs1nq9x2fpc",
            useDvr = false,
            timeShift = 0.0f,
            currentProgram = TvProgram(
                id = "e39df949-24e7-45e0-aec4-8b816ea5f064",
                title = "Австралийский футбол",
                recommended = true,
                showTitle = "AFL. Премьер-лига 2022. 12 тур. Мельбурн Демонз - Сидней Суонз",
                ageRestriction = 6,
                bigBackground = "https://images.example/media/staging/tvchannels/b9a61387-7b10-4369-affe-e42e62d42293/backgrounds/sjvagx3ihy0m1g15fcs1nq9x2fpc",
                startProgramIso = "2022-06-07T06:30:00.000Z",
                duration = 8100
            ),
        )
    }

    override suspend fun getProgram(
        channelId: String,
        programId: String,
        type: String
    ): TvChannel {
        // Only channelId decides the result. Passing the serial id returns the serial channel, and
        // any other id, such as "abc", returns the sport channel.
        return if (channelId == "8b0f3d83-624c-4954-866b-d35bd646a22b") getVipSerialChannel() else getSportChannel()
    }

    /**
     * Uses the same id test as `getProgram`, so each channel gets a matching pair of live and DVR
     * playlist links.
     */
    override suspend fun getPlaylist(channelId: String): TvLink {
        return if (channelId == "8b0f3d83-624c-4954-866b-d35bd646a22b") {
            TvLink(
                hls = "https://live.example/media/VIP_Serial.smil/playlist.m3u8?e=1655694791&md5=MD5_PLACEHOLDER",
                hlsDvr = "https://dvr.example/media/VIP_Serial.smil/playlist.m3u8?DVR&e=1669133333&md5=MD5_PLACEHOLDER"
            )
        } else {
            // Every id other than the serial channel's gets the sport links.
            TvLink(
                hls = "https://live.example/media/Sport_HD.smil/playlist.m3u8?e=1655694664&md5=MD5_PLACEHOLDER",
                hlsDvr = "https://dvr.example/media/Sport_HD.smil/playlist.m3u8?DVR&e=1669132410&md5=MD5_PLACEHOLDER"
            )
        }
    }

    /**
     * The first category has three entries, with the serial channel first and third. Both of those
     * entries are the same cached object.
     */
    override suspend fun getCategories(): List<TvCategory> {
        return listOf(
            TvCategory("Фильмы и сериалы", listOf(getVipSerialChannel(), getSportChannel(), getVipSerialChannel())),
            TvCategory("Спорт", listOf(getSportChannel()))
        )
    }

    /**
     * Reading `.value` triggers the lazy construction on first call.
     */
    fun getSportChannel(): TvChannel {
        return sportChannel.value
    }

    /**
     * Like `getSportChannel`, the first call builds the channel and later calls return the cached
     * instance.
     */
    fun getVipSerialChannel(): TvChannel {
        return vipSerialChannel.value
    }
}
