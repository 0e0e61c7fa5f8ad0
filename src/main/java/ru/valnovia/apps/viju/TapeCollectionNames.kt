package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime

/*
 * The Kinoms tape's collection toggle (AddToCollectionContinuation) under the names it uses: the
 * moment's fields, the title it builds of them, the analytics events and the view model's parts.
 */

/** The type of the content the moment comes from. */
val UiVideoMoment.type: ContentType?
    get() = contentType

/** The title of the content the moment comes from. */
val UiVideoMoment.subtitle: String
    get() = contentTitle

/** The small picture of the moment: its poster. */
val UiVideoMoment.thumbSmall: String
    get() = poster

/** The wide picture of the moment: its preview. */
val UiVideoMoment.thumbDesktop: String
    get() = preview

/** The link of the content the moment comes from: its slug. */
val UiVideoMoment.link: String
    get() = contentSlug

/** The age limit of the content the moment comes from; a moment carries none, so it is 0. */
val UiVideoMoment.parentalRating: Int
    get() = 0

/**
 * A movie as the collection keeps it, made of the fields a record of the collection names: the
 * title is keyed by its content id ([id], the record's own id, is not a title's), its link is its
 * slug, [subtitle] its original title, [thumbSmall] its poster, [thumbDesktop] the background when
 * none is given, [rate] and [rateCount] the IMDb rating, [voters] the Kinopoisk rating, [age] (or
 * else [parentalRating]) the age limit, [freeFrom]..[freeUntil] the licence, [persons] the actors,
 * [categories] the genres. The other pictures, the plan fields, [sequence] and [videos] have no
 * place in it.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Movie2(
    id: String,
    contentId: String,
    title: String,
    subtitle: String,
    thumbSmall: String,
    thumb: String,
    thumbMedium: String,
    thumbBig: String,
    thumbDesktop: String,
    background: String,
    backgroundMobile: String,
    rate: Float,
    rateCount: Int,
    voters: Float,
    year: Int,
    country: String,
    director: String,
    age: Int,
    duration: Long,
    freeFrom: DateTime,
    freeUntil: DateTime,
    minPlanType: Int,
    minServerPlanId: Int,
    sequence: String,
    persons: List<UiActor>,
    videos: List<UiVideoMoment>,
    categories: List<GenreModel>,
    link: String,
    parentalRating: Int,
): UiMovie = UiMovie(
    id = contentId,
    slug = link,
    defaultMomentPlaylistId = "",
    title = title,
    titleEn = subtitle,
    poster = thumbSmall.ifEmpty { thumb },
    background = background.ifEmpty { thumbDesktop },
    description = "",
    year = year,
    tagline = "",
    synopsis = "",
    imdbRating = rate,
    imdbRatingVoteCount = rateCount,
    kinopoiskRating = voters,
    kinopoiskRatingVoteCount = 0,
    releaseDate = "",
    summary = "",
    ageLimit = if (age != 0) age else parentalRating,
    duration = duration,
    licenseStartDate = freeFrom,
    licenseEndDate = freeUntil,
    daysToLicenseStart = 0,
    daysToLicenseEnd = 0,
    availability = "",
    countries = if (country.isEmpty()) emptyList() else listOf(CodeTitle(country, country)),
    actors = persons,
    directors = emptyList(),
    genres = categories,
    inUserCollection = false,
)

/** A serial as the collection keeps it, made of a record's fields as [Movie2], with its [seasons]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Serial2(
    id: String,
    contentId: String,
    title: String,
    subtitle: String,
    thumbSmall: String,
    thumb: String,
    thumbMedium: String,
    thumbBig: String,
    thumbDesktop: String,
    background: String,
    backgroundMobile: String,
    rate: Float,
    rateCount: Int,
    voters: Float,
    year: Int,
    country: String,
    director: String,
    age: Int,
    duration: Long,
    freeFrom: DateTime,
    freeUntil: DateTime,
    minPlanType: Int,
    minServerPlanId: Int,
    sequence: String,
    persons: List<UiActor>,
    videos: List<UiVideoMoment>,
    categories: List<GenreModel>,
    link: String,
    parentalRating: Int,
    seasons: List<Season2>,
): Serial2 = Serial2(
    contentId,
    link,
    "",
    title,
    subtitle,
    thumbSmall.ifEmpty { thumb },
    background.ifEmpty { thumbDesktop },
    "",
    year,
    "",
    "",
    rate,
    rateCount,
    voters,
    0,
    "",
    "",
    if (age != 0) age else parentalRating,
    duration,
    freeFrom,
    freeUntil,
    0,
    0,
    "",
    if (country.isEmpty()) emptyList() else listOf(CodeTitle(country, country)),
    persons,
    emptyList(),
    categories,
    false,
    seasons,
)

/** The kind of content of [content] (MOVIE, SERIAL), by its ordinal as ContentType's. */
fun contentTypeOf(content: ProgramContent): ContentKind = toKind(content)

/** Whether the title is in the user's collection (Content.isFree reads in_user_collection). */
fun Content.isFavorite(): Boolean = isFree

fun Content.getId(): String = id

/** The title whose place in the user's collection changed: in it now ([isFavorite]) or not. */
@Suppress("FunctionName")
fun FavoriteChange(isFavorite: Boolean, contentId: String): AddOrRemoveContentToMyCollection =
    AddOrRemoveContentToMyCollection(isFavorite, contentId)

/** Tracks [event] through the tape's analytics events (the view model's events). */
suspend fun FlowCollector<BaseEvent>.track(event: BaseEvent) = emit(event)

/** Takes a title out of the user's collection. */
val KinomsTapeViewModel.removeFromMyCollection: RemoveVideoFromMyCollectionUseCase
    get() = deviceInfo

/** Adds titles to the user's collection. */
val KinomsTapeViewModel.addToMyCollection: AddVideosToMyCollectionUseCase
    get() = onboardingStore

/** The messages the tape shows (the content was added to the collection). */
val KinomsTapeViewModel.snackbarMessages: EventChannel<String>
    get() = messageChannel

/** The app's strings. */
val KinomsTapeViewModel.resourceProvider: ResourcesProvider
    get() = context

/** The titles whose place in the collection changed, posted to the tape's rows. */
val KinomsTapeViewModel.favoriteChanges: FavoriteChanges
    get() = FavoriteChanges(this)

class FavoriteChanges(private val viewModel: KinomsTapeViewModel) {
    /** The tape's rows of [change]'s title show its new place (the view model's resultState). */
    fun post(change: AddOrRemoveContentToMyCollection) {
        viewModel.resultState.value = change
    }
}
