package ru.valnovia.apps.viju

/** A channel of the promo pager is a channel of the list. */
typealias PromoTvChannelItem = UiTvChannel

/** "Go_to_TV_Channel_Player" (code 26): channel title, current program title. */
typealias ChannelPlaybackEvent = AnalyticsEvent5

/** "Show_TV_Channels_Page" (code 24). */
fun ChannelsLoadedEvent(eventType: Int): BaseEvent = AnalyticsEvent3(eventType, null)

/** Id of the channel, as the player is given it. */
val UiTvChannel.channelId: String get() = id

/**
 * A channel under the names the channel list uses for the API channel's fields: [channelId] = id,
 * [openId] = slug, [subtitle] = description, [description] = tvAppDescription, [logoUrl] = logo,
 * [backgroundUrl] = background.
 */
fun UiTvChannel(
    currentProgram: UiTvProgram,
    programs: List<UiTvProgram>,
    channelId: String,
    openId: String,
    title: String,
    subtitle: String,
    description: String,
    color: String,
    logoUrl: String,
    free: Boolean,
    backgroundUrl: String,
    useDvr: Boolean,
    timeShift: Float,
): UiTvChannel = UiTvChannel(
    id = channelId,
    slug = openId,
    title = title,
    description = subtitle,
    tvAppDescription = description,
    color = color,
    logo = logoUrl,
    free = free,
    background = backgroundUrl,
    useDvr = useDvr,
    timeShift = timeShift,
    currentProgram = currentProgram,
    programs = programs,
)
