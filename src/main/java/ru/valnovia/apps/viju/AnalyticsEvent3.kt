/*
 * Builds analytics events by choosing an event name, a screen label and a parameter map from the
 * constructor arguments, mostly by integer type codes, and handing them to BaseEvent. Some
 * overloads also pass item-id parameters built by the companion helper, and one also passes the
 * default tag list.
 */
package ru.valnovia.apps.viju

class AnalyticsEvent3 : BaseEvent {

    /**
     * Any type other than 4, 6, 11, 13, 14, 15 or 21 falls to Add_series_to_Collection on My
     * Collection. For example, type 14 gives Initiate_payment on Main Page with offer_id set to
     * nameRow, and type 6 gives Delete_series_from_Collection on My Collection with content_title.
     */
    constructor(nameRow: String, type: Int) : super(
        when (type) {
            4 -> "Start_streaming"
            6 -> "Delete_series_from_Collection"
            21 -> "Go_to_Series_Page"
            11 -> "Go_to_content"
            13 -> "Scale_kinom_Vertical_100"
            14 -> "Initiate_payment"
            15 -> "Continue_watching"
            else -> "Add_series_to_Collection"
        },
        when (type) {
            4 -> "Film Page"
            21 -> "Search"
            11, 13 -> "kinom_page"
            14, 15 -> "Main Page"
            else -> "My Collection"
        },
        mapOf(
            when (type) {
                4 -> "film_title"
                21, 15 -> "series_title"
                14 -> "offer_id"
                else -> "content_title"
            } to nameRow
        )
    )

    /**
     * Only type 9 gives Go_to_Film_Page on Catalog; every other value gives
     * Similar_content_displayed on Film Page. Both branches attach the item-id parameters.
     */
    constructor(nameRow: String, itemId: String, type: Int) : super(
        if (type == 9) "Go_to_Film_Page" else "Similar_content_displayed",
        if (type == 9) "Catalog" else "Film Page",
        mapOf("film_title" to nameRow),
        itemIdParams(itemId)
    )

    constructor(videoMomentName: String, contentName: String, ownerType: OwnerType) : super(
        "Delete_kinom_from_Collection",
        "My Collection",
        mapOf(
            "kinom_title" to videoMomentName,
            "content_title" to contentName,
            "kinom_type" to when (ownerType.ordinal) {
                0 -> "admin"
                1 -> "ugc"
                else -> throw NoWhenBranchMatchedException()
            }
        )
    )

    /**
     * For types 7 and 23, nameSeason is sent as similar_film_title and nameEpisode is used as the
     * item id. Other types send season and episode and pass null in place of extra parameters.
     */
    constructor(nameSeries: String, nameSeason: String, nameEpisode: String, type: Int) : super(
        if (type == 7 || type == 23) "Go_to_similar_Film_Page" else "Select_episode",
        "Series Page",
        if (type == 7 || type == 23) {
            mapOf("series_title" to nameSeries, "similar_film_title" to nameSeason)
        } else {
            mapOf("series_title" to nameSeries, "season" to nameSeason, "episode" to nameEpisode)
        },
        if (type == 7 || type == 23) itemIdParams(nameEpisode) else null
    )

    /**
     * Both Long values are sent as decimal strings.
     */
    constructor(channelTitle: String, contentTitle: String, definition: Long, eventId: Long) : super(
        "change_timecode",
        "Player_Channels",
        mapOf(
            "TV_Channel" to channelTitle,
            "Content" to contentTitle,
            "Current_timecode" to definition.toString(),
            "timeshift" to eventId.toString()
        )
    )

    /**
     * Only type 25 gives Streaming on Content Player, with content_title. For example, type 3
     * gives Kinom_watched on kinom_page with kinom_title.
     */
    constructor(nameRow: String, definition: Long, itemId: String, type: Int) : super(
        if (type != 25) "Kinom_watched" else "Streaming",
        if (type != 25) "kinom_page" else "Content Player",
        mapOf(
            (if (type != 25) "kinom_title" else "content_title") to nameRow,
            "timecode" to definition.toString()
        ),
        itemIdParams(itemId),
        ContentMapper.defaultTagList()
    )

    constructor(namePlaylist: String, playlistType: String, momentName: String, itemId: String) : super(
        "Play_kinom",
        "Main Page",
        mapOf(
            "playlist_title" to namePlaylist,
            "playlist_display_type" to playlistType,
            "kinom_title" to momentName
        ),
        itemIdParams(itemId)
    )

    /**
     * Source 1 or 2 is an authorization event; any other source gives Enter_valid_email on
     * Password Reset.
     */
    constructor(type: LoginType, source: Int) : super(
        when (source) {
            1 -> "Start_authorization_vipplay_user"
            2 -> "Successful_authorization_vipplay_user"
            else -> "Enter_valid_email"
        },
        when (source) {
            1, 2 -> "Authorization"
            else -> "Password Reset"
        },
        mapOf("login_type" to LoginTypeConverter.analyticsName(type))
    )

    constructor(displayedBlockIndex: Int) : super(
        "Onboarding_Close",
        "Onboarding",
        mapOf("display_number" to displayedBlockIndex.toString())
    )

    constructor(isAuthorized: Boolean) : super(
        "Show_Support_Page",
        "Support Page",
        mapOf("user_type" to if (isAuthorized) "authorized" else "unauthorized")
    )

    /**
     * Codes 20 and 24 pick onboarding or TV channel events, and every other code gives the
     * referral banner event. This overload passes no parameter map.
     */
    constructor(eventType: Int, error: Qualifier1?) : super(
        when (eventType) {
            20 -> "Onboarding_Start"
            24 -> "Show_TV_Channels_Page"
            else -> "referral_banner_displayed"
        },
        when (eventType) {
            20 -> "Onboarding"
            24 -> "TV_Channels"
            else -> "Referral Program"
        }
    )

    companion object {
        // Builds the extra parameters that carry the item id.
        @Suppress("UNCHECKED_CAST")
        private fun itemIdParams(itemId: String): Map<String, String> {
            val holder = TagMapBuilder(17, null)
            // The provider fills the holder with the item id and the default tag list. The value
            // is then cast unchecked, so it has to hold string keys and values.
            DefaultsProvider.putItemId(holder, itemId, ContentMapper.defaultTagList())
            return holder.value as Map<String, String>
        }
    }
}
