package ru.valnovia.apps.viju

/**
 * A film or series tapped in the catalog's list, reported to the recommendations' own tracker with
 * its id, kind and title (the program gives no name for this event; this one is ours).
 */
fun AnalyticsTracker.onVideoClicked(id: String, type: ContentKind, title: String) =
    trackEvent(
        BaseEvent(
            "Catalog_content_click",
            "Catalog",
            mapOf("content_id" to id, "content_type" to type.name, "content_title" to title)
        )
    )
