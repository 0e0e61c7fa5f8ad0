/*
 * Builds analytics events by mapping constructor arguments onto a BaseEvent's name, source screen,
 * string values and optional item tags. Most constructors take an integer kind that separately
 * selects the name, the source and the value keys, each with its own fallback. Item events attach
 * a tag map built by TagMapBuilder with the item id and ContentMapper's default tag list. The
 * companion holds shared event instances and factory functions that call these constructors with
 * fixed kinds.
 */
package ru.valnovia.apps.viju

class AnalyticsEvent : BaseEvent {

    /**
     * The three when blocks are independent. Kind 15 yields Horizont_kinom from kinom_page keyed
     * content_title, while kind 24 yields Go_to_Film_Page from Search keyed film_title. An
     * unlisted kind, say 99, falls back to Add_film_to_Collection from My Collection keyed
     * content_title, the same as kind 13. The title is the only value, and no tags are built.
     */
    constructor(title: String, kind: Int) : super(
        name = when (kind) {
            7 -> "Delete_film_from_Collection"
            10 -> "Share_Series"
            13 -> "Add_film_to_Collection"
            15 -> "Horizont_kinom"
            17 -> "Scale_kinom_Horizontal_100"
            18 -> "Continue_watching"
            20 -> "Offer_block_displayed"
            21 -> "Initiate_activation"
            23 -> "Playlist_displayed"
            24 -> "Go_to_Film_Page"
            else -> "Add_film_to_Collection"
        },
        from = when (kind) {
            7, 13 -> "My Collection"
            10 -> "Series Page"
            15, 17 -> "kinom_page"
            18, 20 -> "Main Page"
            21 -> "Payment"
            23 -> "Playlist"
            24 -> "Search"
            else -> "My Collection"
        },
        values = mapOf(
            when (kind) {
                18, 24 -> "film_title"
                20, 21 -> "offer_id"
                23 -> "playlist_title"
                else -> "content_title"
            } to title
        )
    )

    /**
     * Reports a timecode jump in the player. Both timecodes go in as decimal strings, so 1500
     * becomes "1500", and the nullable itemId is handed to putItemId for the tag map.
     */
    constructor(contentTitle: String, lastTimecode: Long, timecode: Long, itemId: String?) : super(
        name = "Streaming_changed_timecode",
        from = "Content Player",
        values = mapOf(
            "content_title" to contentTitle,
            "last_timecode" to lastTimecode.toString(),
            "timecode" to timecode.toString(),
        ),
        tags = TagMapBuilder(17, null).also { putItemId(it, itemId, ContentMapper.defaultTagList()) }.map,
        tagList = ContentMapper.defaultTagList()
    )

    /**
     * Only kind 27 is singled out, as an unpause in the player keyed content_title. Every other
     * kind reports Kinom_watched from Film Page keyed kinom_title. The itemId is put into the tags
     * in both cases.
     */
    constructor(title: String, timecode: Long, itemId: String, kind: Int) : super(
        name = when (kind) {
            27 -> "Streaming_unpaused"
            else -> "Kinom_watched"
        },
        from = when (kind) {
            27 -> "Content Player"
            else -> "Film Page"
        },
        values = mapOf(
            when (kind) {
                27 -> "content_title"
                else -> "kinom_title"
            } to title, "timecode" to timecode.toString()
        ),
        tags = TagMapBuilder(17, null).also { putItemId(it, itemId, ContentMapper.defaultTagList()) }.map,
        tagList = ContentMapper.defaultTagList()
    )

    /**
     * The second string's meaning depends on kind. For kind 19 it is the genres value and no tags
     * are built. Otherwise it is the item id placed in the tags. Kind 16 gives Play_kinom, and any
     * other kind except 19 gives Dislike_kinom.
     */
    constructor(title: String, value: String, kind: Int) : super(
        name = when (kind) {
            16 -> "Play_kinom"
            19 -> "Go_to_Catalog"
            else -> "Dislike_kinom"
        },
        from = when (kind) {
            19 -> "Main Page"
            else -> "kinom_page"
        },
        values = when (kind) {
            19 -> mapOf("item_title" to title, "genres" to value)
            else -> mapOf("content_title" to title)
        },
        // Catalog navigation carries no item tags
        tags = when (kind) {
            19 -> null
            else -> TagMapBuilder(17, null).also { putItemId(it, value, ContentMapper.defaultTagList()) }.map
        }
    )

    /**
     * Kind 6 reports a series episode (title, season, episode), and kind 28 reports channel
     * viewing time; neither carries tags. Kinds 8 and 25 report a jump to a similar film, and any
     * other kind reports Play_kinom from Film Page. For these the extra string is the item id.
     */
    constructor(title: String, detail: String, extra: String, kind: Int) : super(
        name = when (kind) {
            6 -> "Continue_watching"
            8, 25 -> "Go_to_similar_Film_Page"
            28 -> "Viewing_Time"
            else -> "Play_kinom"
        },
        from = when (kind) {
            6 -> "Series Page"
            28 -> "Player_Channels"
            else -> "Film Page"
        },
        values = when (kind) {
            6 -> mapOf("series_title" to title, "season" to detail, "episode" to extra)
            8, 25 -> mapOf("film_title" to title, "similar_film_title" to detail)
            28 -> mapOf("TV_Channel" to title, "Content" to detail, "Viewing_Time" to extra)
            else -> mapOf("film_title" to title, "kinom_title" to detail)
        },
        // Only film events carry the item id as a tag
        tags = when (kind) {
            6, 28 -> null
            else -> TagMapBuilder(17, null).also { putItemId(it, extra, ContentMapper.defaultTagList()) }.map
        }
    )

    /**
     * Kinds 1, 2 and 3 select password change, registration start and successful login; any other
     * kind starts authorization. Kind 3 shares the Authorization source with the fallback.
     * LoginTypeConverter supplies the login_type value.
     */
    constructor(type: LoginType, kind: Int) : super(
        name = when (kind) {
            1 -> "Password_changed"
            2 -> "Start_registration"
            3 -> "Successful_authorization"
            else -> "Start_authorization"
        },
        from = when (kind) {
            1 -> "Password Reset"
            2 -> "Registration"
            else -> "Authorization"
        },
        values = mapOf("login_type" to LoginTypeConverter.toAnalyticsName(type))
    )

    /**
     * A year filter in the catalog, carrying the content type's API name. filterValue may be null
     * and is put into the map as it is.
     */
    constructor(contentType: ContentType, filterValue: String?) : super(
        name = "Set_filter_years",
        from = "Catalog",
        values = mapOf(
            "content_type" to ContentTypeUtils.toApiName(contentType = contentType),
            "filter_type" to "years",
            "filter_value" to filterValue,
        ),
        tagList = ContentMapper.defaultTagList()
    )

    /**
     * Shares the Set_filter_years name but sends only the year count as a string, with no content
     * type or tag list.
     */
    constructor(years: Int) : super(
        name = "Set_filter_years",
        from = "Catalog",
        values = mapOf("years" to years.toString())
    )

    /**
     * An event with only a name and source, carrying no values.
     */
    constructor() : super(
        name = "Onboarding_Previous",
        from = "Onboarding"
    )

    /**
     * The two vals are single instances reused for every report, while each function builds a new
     * event per call.
     */
    companion object {
        /**
         * The support chat screen was opened.
         */
        val SUPPORT_CHAT_PAGE_LOAD = BaseEvent("Show_Support_Chat_Page", "Support Page")

        /**
         * A subscription was chosen on the offer info screen.
         */
        val SUBSCRIPTION_SELECTED = BaseEvent("Subscription_selected", "Payment")

        /** A tap played a moment on the tape (Play_kinom): its content's title and its id. */
        fun KinomsPlay(contentTitle: String, id: String): BaseEvent = AnalyticsEvent(contentTitle, id, 16)

        /**
         * A tap paused a moment on the tape (Pause_kinom): its content's title and its id (17 is
         * one of AnalyticsEvent5's codes that report the pause).
         */
        fun KinomsPause(contentTitle: String, id: String): BaseEvent = AnalyticsEvent5(contentTitle, id, 17)

        /**
         * A moment of a movie was played from its card (Play_kinom from Film Page): the movie,
         * the moment's title and its id.
         */
        fun ContentMovie(contentSlug: String, momentTitle: String, momentId: String, kind: Int): BaseEvent =
            AnalyticsEvent(contentSlug, momentTitle, momentId, kind)
    }
}
