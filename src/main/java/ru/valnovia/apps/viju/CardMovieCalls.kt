package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import org.joda.time.LocalDate
import org.joda.time.Period

/*
 * The movie / serial card's names for the repositories and the calls it makes on the content,
 * the user and the watching items.
 */

/** The movie by id (MovieRepositoryImpl over the content API). */
typealias MovieRepository = MovieProvider

/** The serial by id (SerialRepositoryImpl over the content API). */
typealias SerialRepository = SerialSource

/** The signed-in user and the subscription offers, as the card reads them. */
typealias UserRepository = UserDelegate

/** The subscription offers, from memory unless they are not loaded yet. */
fun UserDelegate.getSubscriptionOffersFlow(): Flow<List<SubscriptionOffer>> = getOffers()

/**
 * Checks the user's access in [scope]: [onSuccess] for a subscribed user, [onPurchases] with the
 * offers (or none unless [showOffers]), [onSubscription] for a partner user, [onNoConnection] when
 * the user could not be fetched.
 */
fun UserDelegate.checkAccess(
    scope: CoroutineScope,
    onSuccess: (UiUser) -> Unit,
    onPurchases: (List<SubscriptionOffer>) -> Unit,
    onSubscription: (ContentDetails) -> Unit,
    onNoConnection: () -> Unit,
    showOffers: Boolean = true,
) = checkSubscription(scope, showOffers, onSuccess, onPurchases, onSubscription, onNoConnection)

/** The status of a missing profile (an anonymous user) is that of the empty user. */
fun UiUser?.toSubscriptionStatus(): PaywallState = (this ?: UiUser.empty()).toSubscriptionStatus()

/**
 * Collects the flow in [scope], handing each value to [action]; a failure fails the scope.
 */
fun <T> Flow<T>.launchIn(scope: CoroutineScope, action: (T) -> Unit): Job = onEach { action(it) }.launchIn(scope)

/**
 * Collects the flow in [scope], handing each value to [action] and a failure to [onError].
 */
fun <T> Flow<T>.launchIn(scope: CoroutineScope, action: (T) -> Unit, onError: (Throwable) -> Unit): Job =
    onEach { action(it) }.catch { onError(it) }.launchIn(scope)

/* SingleFlowEvent.flow: declared in OfferInfoParts.kt (the same getter). */

/**
 * The duration as hours, minutes and seconds with their short suffixes (for example "1 h 20 min"),
 * each part shown only where asked; hours only when there are any. [separator] and a space stand
 * between the parts; [formatSuffix] gives the text of a suffix string resource.
 */
fun formatDuration(
    duration: Long,
    separator: String,
    showHours: Boolean,
    showMinutes: Boolean,
    showSeconds: Boolean,
    formatSuffix: (Int) -> String,
): String {
    val period = Period(duration.coerceAtLeast(0L))
    val parts = mutableListOf<String>()
    if (showHours && period.hours > 0) {
        parts += "${period.hours} ${formatSuffix(R.string.time__hour_suffix_short_text)}"
    }
    if (showMinutes) {
        parts += "${period.minutes} ${formatSuffix(R.string.time__minute_suffix_short_text)}"
    }
    if (showSeconds) {
        parts += "${period.seconds} ${formatSuffix(R.string.time__second_suffix_short_text)}"
    }
    return parts.joinToString("$separator ")
}

/** The kind of the content: movie, serial, season or episode. */
fun contentKindOf(content: ProgramContent): ContentKind = ContentTypeMapper.toKind(content)

/** The content's availability by its licence. */
fun ProgramContent.availabilityKind(): AvailabilityStatus = availabilityKind

fun ProgramContent.daysToLicenseEnd(): Int = daysToLicenseEnd

fun ProgramContent.licenseStartDate(): org.joda.time.DateTime = licenseStartDate

/** The days left until the licence ends. */
fun ProgramContent.availableDaysCount(): Int = daysToLicenseEnd

/** The title the card logs and shows for the content: its title, or the English one. */
fun ProgramContent.fullName(): String = getDisplayTitle()

/** A new watching item for the content, watched from its start. */
fun ProgramContent.toWatchingItem(): UiWatchingItem =
    UiWatchingItem(id, 0L, this, 0L, null, title, titleEn)

fun ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment.toUiVideoMoment(): UiVideoMoment = toMomentDto()

/** The serial's id, under the name the player takes it by. */
val UiSerial.serialId: String get() = id

/** An episode's id and title under the names the card reads them by. */
val ItemDetails.itemId: String get() = id

val ItemDetails.name: String get() = title

/** The day the episode's licence ends. */
val ItemDetails.licenseEndDay: LocalDate get() = licenseEndDate.toLocalDate()

/** A season's episodes. */
val UiContent.episodes: List<ItemDetails> get() = offers

/** The card's progress line, under the names the card gives its fields. */
fun ViewedVideo(
    isUserSubscribed: Boolean,
    videoName: String,
    viewTime: Long,
    totalTime: Long,
    watchDuration: CharSequence,
): ViewedVideo = UiViewedVideo(isUserSubscribed, videoName, viewTime, totalTime, watchDuration.toString())

/** The offer shown first: the one marked best. */
val SubscriptionOffer.isDefault: Boolean? get() = markedBest


/** A similar content as the card's similar list shows it (a movie or a serial). */
fun VideoContent.toKinomItem(): ProgramContent = toPlaybackItem()

/**
 * The content's user flag, under the name the card's progress line reads it by: the content's
 * one flag for the user, its place in the user's collection.
 */
val ProgramContent.isUserSubscribed: Boolean get() = inUserCollection

/*
 * The card screen's calls on its view model.
 */

/** The my-collection button: puts the content into the collection or takes it out (or asks to sign in). */
fun CardMovieViewModel.toggleMyArea() = onPlayClick()

/** The user's collection (the card's "my area"), as the screen names it. */
val CardMovieViewModel.myAreaRepository: CollectionRepository get() = collectionRepository

/** The reload button of the error state: loads the card again. */
fun CardMovieViewModel.retryLoading() = loadCard()

/** The player's result: the watching item it left (or none, when it was cleared). */
fun CardMovieViewModel.onPlaybackUpdated(item: UiWatchingItem?) = handleNewWatchingItem(item)

/** Collects the flow while [owner] lives, handing each value to [action] (the card's form of collectIn). */
fun <T> Flow<T>.observe(owner: androidx.lifecycle.LifecycleOwner, action: (T) -> Unit) = collectIn(owner, action)

/*
 * The card's reaction to the user's access (ViewModelStateAction) and its watching item's update
 * (SubmitAction).
 */

/** Sets the card's screen state. */
fun MutableStateFlow<ResultState>.post(state: ResultState) {
    value = state
}

/** The subscription status of the access state's user; no user counts as the empty one. */
fun subscriptionStatus(user: UiUser?): SubscriptionStatus = subscriptionStatus(user ?: UiUser.empty())

/** Opens the player that was asked for before the user had access (not a user's own tap). */
fun CardMovieViewModel.openPlayer() = playCurrent(false)

/** Loads the card's content unless it is loaded already; [forceRefresh] loads it again anyway. */
fun CardMovieViewModel.loadContent(forceRefresh: Boolean) {
    if (forceRefresh || currentContent == null) loadCard()
}

/** After the watching item is updated: loads the card's content (again, when [forceRefresh]). */
fun RefreshAction(viewModel: CardMovieViewModel, forceRefresh: Boolean): () -> Unit = {
    viewModel.loadContent(forceRefresh)
}

/**
 * The changes of the user's collection (the current count at once, then one per change), at each
 * of which the card's watching item is loaded again.
 */
fun CollectionRepository.loadWatchingItems(): Flow<Int> = observeMyArea()

/**
 * Loads the card's watching item anew for each collection change; [completion] is the
 * continuation slot of the original lambda and carries nothing.
 */
fun LoadWatchingItemsFlatMapper(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    viewModel: CardMovieViewModel,
): suspend (Int) -> Flow<UiWatchingItem?> = { viewModel.loadWatchingItem() }
