package ru.valnovia.apps.viju

/**
 * The analytics of the search results tab: opening a found content and starting a found moment.
 */
class ContentAnalytics(private val analytics: Analytics) {

    /**
     * A serial reports Go_to_Series_Page, any other content Go_to_Film_Page, both from Search with
     * the content's title.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openContent(id: String, contentType: ContentType, title: String) {
        val event = when (contentType) {
            ContentType.SERIAL -> AnalyticsEvent3(title, 21)
            else -> AnalyticsEvent(title, 24)
        }
        analytics.track(event)
    }

    /**
     * A moment started from the results, by its id and whether a user ("ugc") or the service
     * ("admin") made it, the kinom_type values of the moment events.
     */
    fun trackVideoMoment(id: String, isUserVideoMoment: Boolean) {
        analytics.track(
            BaseEvent(
                "Go_to_kinom",
                "Search",
                mapOf("kinom_id" to id, "kinom_type" to if (isUserVideoMoment) "ugc" else "admin")
            )
        )
    }
}
