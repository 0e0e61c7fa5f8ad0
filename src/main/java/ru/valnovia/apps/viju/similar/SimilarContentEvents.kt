package ru.valnovia.apps.viju.similar

import ru.valnovia.apps.viju.AnalyticsEvent as FilmOrEpisodeEvent
import ru.valnovia.apps.viju.AnalyticsEvent3 as SeriesPageEvent
import ru.valnovia.apps.viju.AnalyticsEvent4 as FilmPageEvent
import ru.valnovia.apps.viju.AnalyticsEvent5 as SeriesPageEvent5
import ru.valnovia.apps.viju.BaseEvent

/*
 * The card's "go to similar content" events under the parameter names the card's click handler
 * (VideoActionHandler, which imports them) passes: [contextData] is the title of the card's own
 * content, [movieId] the clicked item's title, [spanId] its item id and [banner] the event code.
 * Each one is the event class's constructor of that shape.
 */

/** A similar serial clicked on a movie card: "Go_to_similar_Series_Page" from "Film Page". */
fun AnalyticsEvent4(contextData: String, movieId: String, spanId: String, banner: Int): BaseEvent =
    FilmPageEvent(contextData, movieId, spanId, banner)

/** A similar serial clicked on a serial card: "Go_to_similar_Series_Page" from "Series Page". */
fun AnalyticsEvent5(contextData: String, movieId: String, spanId: String, banner: Int): BaseEvent =
    SeriesPageEvent5(contextData, movieId, spanId, banner)

/** A similar movie clicked on a movie card: "Go_to_similar_Film_Page" from "Film Page" (code 8). */
fun AnalyticsEvent(contextData: String, movieId: String, spanId: String, banner: Int): BaseEvent =
    FilmOrEpisodeEvent(title = contextData, detail = movieId, extra = spanId, kind = banner)

/** A similar movie clicked on a serial card: "Go_to_similar_Film_Page" from "Series Page" (code 7). */
fun AnalyticsEvent3(contextData: String, movieId: String, spanId: String, banner: Int): BaseEvent =
    SeriesPageEvent(contextData, movieId, spanId, banner)
