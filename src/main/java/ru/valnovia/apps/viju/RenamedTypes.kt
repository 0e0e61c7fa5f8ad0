package ru.valnovia.apps.viju

/**
 * Names under which callers use classes that the project declares under another name.
 */

/** Kind of a piece of UI content: movie, serial, season or episode. */
typealias ContentKind = ContentType

/** Item of the kinoms tape. */
typealias KinomItem = UiVideoMoment

/** UI serial model; its toString prints "UiSerial(". */
typealias UiSerial = Serial2

/** UI movie model, the movie counterpart of [UiSerial]. */
typealias Movie2 = UiMovie

/** The movies of a flow mapped to the card's UI movie. */
typealias UiMovieFlow = MovieMappingFlow

/** "Load more" row at the end of a paged list. */
typealias LoadMoreItem = UiLoadMoreItem

/** Replacement of the list item at an index. */
typealias UpdateItem = UiUpdateItem2

/** Result of adding content to or removing it from the user's collection. */
typealias AddOrRemoveContentToMyCollection = UiAddOrRemoveContentToMyCollection

/** What the full-screen player plays: a movie or serial, live TV or TV with time shift. */
typealias VideoPlayerType = ContentType3

/** Key/value pair of analytics parameters. */
typealias Pair2<A, B> = Pair<A, B>

/** Continuation after a suspension point, under the name the coroutine classes use. */
typealias Continuation2<T> = Continuation<T>

/** Stream manifest of the player screen: HLS url, sprite and subtitles. */
internal typealias StreamManifest2 = UiStreamManifest

/** Watch progress of a video. */
typealias ViewedVideo = UiViewedVideo

/** Extra search parameters used as the key of a search tab page. */
typealias SearchAdditionParams = UiSearchAdditionParams

/** Playlist shown on the main page: title, image and its video moments. */
typealias PlaylistItem = UiPlaylist

/** Item of a catalog list: a title row or a movie/serial card; both are ParcelableModels. */
typealias UiCatalogItem = ParcelableModel

/** Row of the kinoms tape: one video moment. */
typealias KinomsListItem = UiVideoMomentWrapper

/** Any row of the kinoms tape (a moment or the "load more" row). */
typealias TapeItem = ListItem

/** Resize mode of the kinoms tape player. */
typealias ResizeMode = ScaleMode

/** Parcelable genre of the UI models (what toGenreDto builds). */
typealias GenreDto = GenreModel

/** Parcelable country of the UI models: code and title, the same pair as [CodeTitle]. */
typealias CountryDto = CodeTitle
