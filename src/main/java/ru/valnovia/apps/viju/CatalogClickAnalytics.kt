package ru.valnovia.apps.viju

/**
 * A film or series tapped in the catalog's list, reported to the recommendations' own tracker with
 * its id, kind and title (the program gives no name for this event; this one is ours). While that
 * tracker is not started (its key is not set, so the app leaves it out), nothing is sent.
 */
fun Analytics2.onVideoClicked(id: String, type: ContentKind, title: String) {
    if (DsmlAnalytic.instance == null) return
    trackEvent(
        BaseEvent(
            "Catalog_content_click",
            "Catalog",
            mapOf("content_id" to id, "content_type" to type.name, "content_title" to title)
        )
    )
}
