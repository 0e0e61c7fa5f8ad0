/*
 * Builds analytics events by passing an event name, a screen name and parameter maps to BaseEvent,
 * choosing them from each constructor's arguments. Most constructors take an integer id and pick
 * all three values with parallel when blocks, so one id must map the same way in each block, and
 * an id that matches no branch falls through to every block's else. Some constructors also fill a
 * TagMapBuilder through putItemId and pass its value on, and some add
 * ContentMapper.defaultTagList() as a further argument.
 */
package ru.valnovia.apps.viju

class AnalyticsEvent4 : BaseEvent {
    /**
     * Ids 7, 8, 9, 14, 15, 16, 19, 21, 25 and 27 use the single string param as a title, a country
     * or a search text. Any other id, for example 3, yields Continue_watching on Film Page with
     * param under the nameMovie key.
     */
    constructor(param: String, id: Int) : super(
        when (id) {
            7 -> "Film_metadata_displayed"
            8 -> "Series_metadata_displayed"
            9 -> "Expand_similar_content_list"
            19 -> "Share_kinom"
            21 -> "Go_to_Film_Page"
            25 -> "No_results_found"
            27 -> "Create_kinom"
            14 -> "Set_filter_country"
            15 -> "Delete_film_from_Collection"
            16 -> "Go_to_offer"
            else -> "Continue_watching"
        },
        when (id) {
            7 -> "Film Page"
            8 -> "Series Page"
            9 -> "Film Page"
            19 -> "kinom_page"
            21 -> "Main Page"
            25 -> "Search"
            27 -> "Content Player"
            14 -> "Catalog"
            15 -> "My Collection"
            16 -> "kinom_page"
            else -> "Film Page"
        },
        when (id) {
            // Each branch here must match the same id in the two blocks above. EventParams.create
            // receives param as both its first and last argument, with a key pair between them.
            7 -> EventParams.create(param, "movieName", "film_title", param)
            8 -> EventParams.create(param, "serialName", "series_title", param)
            9 -> EventParams.create(param, "movieName", "film_title", param)
            19 -> EventParams.create(param, "contentTitle", "content_title", param)
            // Id 21 is the only one here that skips EventParams; it builds a two-entry map with a
            // fixed display_type next to the film title.
            21 -> MapFactory.createMap(Pair2("display_type", "dsml_recommendations"), Pair2("film_title", param))
            25 -> EventParams.create(param, "searchText", "search_request", param)
            27 -> EventParams.create(param, "contentTitle", "content_title", param)
            14 -> EventParams.create(param, "country", "country", param)
            15 -> EventParams.create(param, "contentTitle", "content_title", param)
            16 -> EventParams.create(param, "contentTitle", "content_title", param)
            else -> EventParams.create(param, "nameMovie", "film_title", param)
        }
    )

    // The holder collects the item id parameters for the event
    constructor(contentTitle: String, timecode: Long, itemId: String?) : super(
        "Streaming_finished",
        "Content Player",
        MapFactory.createMap(Pair2("content_title", contentTitle), Pair2("timecode", timecode.toString())),
        kotlin.run { val holder = TagMapBuilder(17, null); putItemId(holder, itemId, ContentMapper.defaultTagList()); holder.value as Map<String, String>? },
        ContentMapper.defaultTagList()
    )

    /**
     * Ids 12, 17, 18, 22 and 23 are named. Any other id reports Similar_content_displayed on
     * Series Page with movieName as series_title.
     */
    constructor(movieName: String, itemId: String, id: Int) : super(
        when (id) {
            12 -> "Go_to_Series_Page"
            17 -> "Like_kinom"
            18 -> "Remove_Dislike_kinom"
            22 -> "Go_to_Film_Page"
            23 -> "Go_to_kinom_playlist"
            else -> "Similar_content_displayed"
        },
        when (id) {
            12 -> "Catalog"
            17 -> "kinom_page"
            18 -> "kinom_page"
            22 -> "Main Page"
            23 -> "My Collection"
            else -> "Series Page"
        },
        when (id) {
            22 -> MapFactory.createMap(Pair2("film_title", movieName), Pair2("kinom_title", itemId))
            // For id 23 the first argument goes to kinom_title and itemId to content_title, while
            // id 22 puts itemId under kinom_title.
            23 -> MapFactory.createMap(Pair2("kinom_title", movieName), Pair2("content_title", itemId))
            17, 18 -> singletonMap(Pair2("content_title", movieName))
            else -> singletonMap(Pair2("series_title", movieName))
        },
        when (id) {
            // Ids 22 and 23 pass no tag map, so their itemId only appears in the parameter map.
            // Every other id wraps itemId through putItemId.
            22, 23 -> null
            else -> kotlin.run { val holder = TagMapBuilder(17, null); putItemId(holder, itemId, ContentMapper.defaultTagList()); holder.value as Map<String, String>? }
        }
    )

    /**
     * Records a watched moment on Main Page. The timecode is sent as its decimal string, so 1500
     * becomes "1500".
     */
    constructor(momentTitle: String, playlistType: String, timecode: Long, itemId: String) : super(
        "Kinom_watched",
        "Main Page",
        MapFactory.createMap(Pair2("kinom_title", momentTitle), Pair2("playlist_display_type", playlistType), Pair2("timecode", timecode.toString())),
        kotlin.run { val holder = TagMapBuilder(17, null); putItemId(holder, itemId, ContentMapper.defaultTagList()); holder.value as Map<String, String>? },
        ContentMapper.defaultTagList()
    )

    constructor(movieName: String, similarSeriesTitle: String, itemId: String, id: Int) : super(
        "Go_to_similar_Series_Page",
        "Film Page",
        MapFactory.createMap(Pair2("film_title", movieName), Pair2("similar_series_title", similarSeriesTitle)),
        kotlin.run { val holder = TagMapBuilder(17, null); putItemId(holder, itemId, ContentMapper.defaultTagList()); holder.value as Map<String, String>? }
    )

    /**
     * Ids 1 and 2 belong to Password Reset and id 3 to Account Settings. Any other id reports
     * Validate_credentials on Account Settings.
     */
    constructor(type: LoginType, id: Int) : super(
        when (id) {
            1 -> "Enter_valid_code"
            2 -> "Press_Forgot_password"
            3 -> "Successful_credentials_update"
            else -> "Validate_credentials"
        },
        when (id) {
            1, 2 -> "Password Reset"
            else -> "Account Settings"
        },
        when (id) {
            // Ids 1 to 3 name the login type through LoginTypeConverter and the rest through
            // AppUtils.getContactTypeName, so the value sent for one type comes from a different
            // converter depending on the id.
            1, 2, 3 -> SingleParamMapper.create("login_type", LoginTypeConverter.convert(type))
            else -> SingleParamMapper.create("login_type", AppUtils.getContactTypeName(type))
        }
    )

    /**
     * Reports the catalog country filter with filter_type fixed to country. The nullable
     * filterValue is handed to MapFactory.createMap unchanged.
     */
    constructor(contentType: ContentType, filterValue: String?) : super(
        "Set_filter_country",
        "Catalog",
        MapFactory.createMap(
            Pair2("content_type", ContentTypeUtils.toApiName(contentType)),
            Pair2("filter_type", "country"),
            Pair2("filter_value", filterValue)
        ),
        null,
        ContentMapper.defaultTagList()
    )

    /**
     * Only the name and the screen are given, so no parameter map is passed from this constructor.
     * Id 5 and any unknown id both land on Referral Program.
     */
    constructor(id: Int) : super(
        when (id) {
            5 -> "Copy_referral_link"
            24 -> "Onboarding_Finish"
            else -> "bonus_page_displayed"
        },
        when (id) {
            5 -> "Referral Program"
            24 -> "Onboarding"
            else -> "Referral Program"
        }
    )
}
