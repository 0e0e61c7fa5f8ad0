/*
 * Turns an integer type code into an analytics event's name, screen and parameter map, and passes
 * them to BaseEvent's constructor. Each constructor stores its code in eventType. The companion's
 * functions come in matching groups (event, time, item, login, nav), and the constructor that is
 * called picks the group. Every group is a when over the code with an else branch, so an unlisted
 * code quietly gets the fallback values rather than failing. A few constructors fix the code
 * themselves (12, 13) or use it only to store it. equals and hashCode read eventType, so every
 * code-24 event counts as equal to every other.
 */
package ru.valnovia.apps.viju

class AnalyticsEvent5 : BaseEvent {

    companion object {
        /**
         * Gives the name for the single-string constructor: for example type 20 gives
         * Go_to_Playlist, and any unlisted code, such as 0, gives Film_Page_displayed.
         */
        fun eventName(type: Int): String {
            return when (type) {
                9    -> "Expand_similar_content_list"
                11   -> "Share_Film"
                14   -> "Set_filter_genre"
                15   -> "Delete_series_from_Collection"
                16   -> "Go_to_player"
                19   -> "Vertical_kinom"
                20   -> "Go_to_Playlist"
                21   -> "Go_to_Series_Page"
                24   -> "Choose_film_on_Quiz"
                else -> "Film_Page_displayed"
            }
        }

        /**
         * Codes 16 and 19 share kinom_page and codes 20 and 21 share Main Page, and the else
         * screen pairs with eventName's fallback name.
         */
        fun eventScreen(type: Int): String {
            return when (type) {
                9    -> "Series Page"
                11   -> "Film Page"
                14   -> "Catalog"
                15   -> "My Collection"
                16   -> "kinom_page"
                19   -> "kinom_page"
                20   -> "Main Page"
                21   -> "Main Page"
                24   -> "Quiz"
                else -> "Film Page"
            }
        }

        /**
         * Most branches hand EventParams.create the value together with a camelCase and a
         * snake_case key, so the keys are the only difference between codes.
         */
        fun eventParams(value: String, type: Int): Map<String, Any?> {
            return when (type) {
                9    -> EventParams.create(value, "seriesName", "series_title", value)
                11   -> EventParams.create(value, "contentTitle", "content_title", value)
                14   -> EventParams.create(value, "genre", "genre", value)
                15   -> EventParams.create(value, "contentTitle", "content_title", value)
                16   -> EventParams.create(value, "contentTitle", "content_title", value)
                19   -> EventParams.create(value, "contentTitle", "content_title", value)
                20   -> EventParams.create(value, "playlistName", "playlist_title", value)
                // Code 21 is the one branch that does not use EventParams; it builds a fixed
                // two-entry map in which display_type is always dsml_recommendations.
                21   -> MapFactory.create(Pair2("display_type", "dsml_recommendations"), Pair2("series_title", value))
                // Code 24 puts the title under the key film rather than content_title.
                24   -> EventParams.create(value, "contentTitle", "film", value)
                else -> EventParams.create(value, "movieName", "film_title", value)
            }
        }

        /**
         * Only 28 and 29 have their own names, so any other code, not just a fast-forward one, is
         * reported as Fast_forward_10_sec.
         */
        fun timeName(type: Int): String {
            return when (type) {
                28   -> "Rewind_10_sec"
                29   -> "Streaming_paused"
                else -> "Fast_forward_10_sec"
            }
        }

        fun timeParams(contentTitle: String, timecode: Long): Map<String, Any?> {
            // The timecode is sent as its decimal string, so 125000L becomes "125000".
            return MapFactory.create(Pair2("content_title", contentTitle), Pair2("timecode", timecode.toString()))
        }

        fun itemName(type: Int): String {
            return when (type) {
                18   -> "Remove_Like_kinom"
                22   -> "Go_to_Series_Page"
                26   -> "Go_to_TV_Channel_Player"
                else -> "Pause_kinom"
            }
        }

        fun itemScreen(type: Int): String {
            return when (type) {
                18   -> "kinom_page"
                22   -> "Main Page"
                26   -> "TV_Channels"
                else -> "kinom_page"
            }
        }

        /**
         * Codes 22 and 26 put both strings into the params; for every other code second is left
         * out of the params and only first is sent, as content_title.
         */
        fun itemParams(first: String, second: String, type: Int): Map<String, Any?> {
            return when (type) {
                22   -> MapFactory.create(Pair2("series_title", first), Pair2("kinom_title", second))
                26   -> MapFactory.create(Pair2("TV_Channel", first), Pair2("Content", second))
                else -> ErrorReporter.single(Pair2("content_title", first))
            }
        }

        /**
         * Returning null for 22 and 26 means the item constructor passes no extras for those
         * codes; the item constructor feeds its second string in as itemId.
         */
        fun itemExtras(itemId: String, type: Int): Map<String, Any?>? {
            return when (type) {
                22   -> null
                26   -> null
                else -> extras(itemId)
            }
        }

        // Builds the extra parameters that carry the item id
        private fun extras(itemId: String): Map<String, Any?> {
            val builder = ParamsBuilder(17, null)
            // Uses the same default tag list that the timed constructor passes to super beside
            // these extras.
            putItemId(builder, itemId, ContentMapper.defaultTagList())
            @Suppress("UNCHECKED_CAST")
            return builder.params as Map<String, Any?>
        }

        fun loginName(type: Int): String {
            return when (type) {
                2    -> "Enter_valid_phone_number"
                4    -> "Successful_validation"
                5    -> "Successful_registration"
                else -> "Update_credentials"
            }
        }

        /**
         * Code 4 and the fallback both give Account Settings, so the screen alone cannot tell them
         * apart; only the name can.
         */
        fun loginScreen(type: Int): String {
            return when (type) {
                2    -> "Password Reset"
                4    -> "Account Settings"
                5    -> "Registration"
                else -> "Account Settings"
            }
        }

        /**
         * The same LoginType can produce different login_type values: codes 2, 4 and 5 go through
         * LoginTypeConverter, every other code through AppUtils.getContactTypeName.
         */
        fun loginParams(loginType: LoginType, type: Int): Map<String, Any?> {
            return when (type) {
                2, 4, 5 -> SingleParamMapper.map("login_type", LoginTypeConverter.convert(loginType))
                else -> SingleParamMapper.map("login_type", AppUtils.getContactTypeName(loginType))
            }
        }

        fun navName(type: Int): String {
            // Three-way choice: 3 gives registration, 23 gives onboarding, and anything else, for
            // example 7, gives Show_authorization_page.
            return if (type == 3) "Show_registration_page" else if (type != 23) "Show_authorization_page" else "Onboarding_Next"
        }

        fun navScreen(type: Int): String {
            // Keeps the same three branches as navName so that each name stays paired with its
            // screen.
            return if (type == 3) "Registration" else if (type != 23) "Authorization" else "Onboarding"
        }
    }

    /**
     * Set at the end of every constructor, after super has run; equals and hashCode branch on it.
     */
    @JvmField
    val eventType: Int

    constructor (value: String, type: Int) : super(eventName(type), eventScreen(type), eventParams(value, type)) {
        eventType = type
    }

    /**
     * The screen is fixed to Content Player, and type picks only the name from timeName.
     */
    constructor (contentTitle: String, timecode: Long, itemId: String, type: Int) : super(
        timeName(type),
        "Content Player",
        timeParams(contentTitle, timecode),
        extras(itemId),
        ContentMapper.defaultTagList()
    ) {
        eventType = type
    }

    constructor (first: String, second: String, type: Int) : super(
        itemName(type),
        itemScreen(type),
        itemParams(first, second, type),
        itemExtras(second, type)
    ) {
        eventType = type
    }

    /**
     * Overload resolution tells this constructor apart from the timed one by its second argument,
     * String here and Long there; type is only stored and affects neither the name nor the screen.
     */
    constructor (seriesTitle: String, similarSeriesTitle: String, itemId: String, type: Int) : super(
        "Go_to_similar_Series_Page",
        "Series Page",
        MapFactory.create(Pair2("series_title", seriesTitle), Pair2("similar_series_title", similarSeriesTitle)),
        extras(itemId)
    ) {
        eventType = type
    }

    constructor (loginType: LoginType, type: Int) : super(loginName(type), loginScreen(type), loginParams(loginType, type)) {
        eventType = type
    }

    /**
     * Sends only a name and a screen, with no parameter map.
     */
    constructor (type: Int) : super(navName(type), navScreen(type)) {
        eventType = type
    }

    constructor(contentType: ContentType) : super(
        "Catalog_content_displayed",
        "Catalog",
        SingleParamMapper.map("content_type", ContentTypeUtils.toApiName(contentType))
    ) {
        // Code 12 is fixed here rather than taken from the caller.
        eventType = 12
    }

    constructor(contentType: ContentType, genre: String) : super(
        "Set_filter_genre",
        "Catalog",
        MapFactory.create(
            Pair2("content_type", ContentTypeUtils.toApiName(contentType)),
            Pair2("filter_type", "genre"),
            Pair2("filter_value", genre)
        ),
        null,
        ContentMapper.defaultTagList()
    ) {
        // Code 14 through the string constructor also gives Set_filter_genre, but with only a
        // genre parameter; this constructor adds content_type and the filter fields and stores 13.
        eventType = 13
    }

    /**
     * Type 8 chooses the series variant and any other code the film one; amount is stringified, so
     * 5 becomes "5".
     */
    constructor(amount: Int, type: Int) : super(
        if (type == 8) "Series_kinoms_displayed" else "Film_kinoms_displayed",
        if (type == 8) "Series Page" else "Film Page",
        SingleParamMapper.map("amount_displayed", amount.toString())
    ) {
        eventType = type
    }

    /**
     * For code 24, this object equals any other code-24 AnalyticsEvent5 instance, whatever its
     * other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return when(eventType) {
            // Matching requires the exact class, so an instance of a subclass is never equal, even
            // with code 24.
            24 -> this === other || (other?.javaClass == AnalyticsEvent5::class.java && (other as AnalyticsEvent5).eventType == 24)
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when(eventType) {
            // Every code-24 instance returns the class's hash, which keeps hashCode consistent
            // with the code-24 equality.
            24 -> AnalyticsEvent5::class.java.hashCode()
            else -> super.hashCode()
        }
    }
}
