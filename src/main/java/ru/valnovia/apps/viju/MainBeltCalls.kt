package ru.valnovia.apps.viju

/*
 * The main page's genre belt: a click is reported and opens the catalog filtered by the belt's
 * genre slugs (BeltItemSelectionHandler).
 */

/** "Go_to_Catalog" from the main page with the belt's title and genres (AnalyticsEvent kind 19). */
typealias BeltClickEvent = AnalyticsEvent

/** The catalog filters as the main page opens the catalog with them. */
object CatalogFilterState {
    /** Nothing selected: the filter a catalog starts with. */
    val INITIAL: FilterValue get() = FilterValue.DEFAULT
}

/** The genre entries of a catalog filter (FilterValue.genres). */
object GenreFilter {
    /** A genre entry with nothing set yet: no id, no title, no slug. */
    fun createDefault(): GenreModel = GenreModel(id = "", title = "")
}

/**
 * This genre with another [slug]. An entry made from a slug only (no id) is known by the slug,
 * since the catalog filters genres by id.
 */
fun GenreModel.copy(slug: String?): GenreModel =
    GenreModel(id.ifEmpty { slug.orEmpty() }, title, slug, genreId, translit, color, image)

/** Opens the catalog with [filter] applied (the view's catalog call). */
fun ContentView2.open(filter: FilterValue) = showDialog(filter)

/**
 * Opens the card of the content [id] clicked on the main page (the view's card call:
 * VideoMomentRouter.showPaywall opens requestFactory.playerScreen, the card, as ScreenNavigator does).
 */
fun ContentView2.logContent(id: String, kind: ContentKind, title: String) = showPaywall(id, kind, title)
