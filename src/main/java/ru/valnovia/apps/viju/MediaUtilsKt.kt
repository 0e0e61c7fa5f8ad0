/*
 * Gathers extension helpers used across screens: sizing image URLs, casting a context or key
 * holder to a required type, building two fixed sample movies, mapping API subscription, playlist
 * and profile models to UI models, and switching the visibility and appearance of the system bars
 * on the activity window. No top-level state is declared, and the helpers need no call order
 * between them.
 */
@file:JvmName("MediaUtilsKt")

package ru.valnovia.apps.viju

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.floor
import ru.vellanix.apps.tv1000play.model.models.content.Director
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Throws IllegalArgumentException when the receiver is not an ImageValue, instead of returning
 * null.
 */
fun KeyProvider.requireImageValue(): ImageValue {
    return requireNotNull(this as? ImageValue)
}

/**
 * Appends the w and h query parameters only for positive sizes, so the defaults leave the query
 * untouched; for example "img.jpg".buildImageUrl(300) yields "img.jpg?w=300", and existing
 * parameters are kept.
 */
fun String.buildImageUrl(width: Int = 0, height: Int = 0): String {
    return Uri.parse(this).run {
        buildUpon().apply {
            if (width > 0) appendQueryParameter("w", width.toString())
            if (height > 0) appendQueryParameter("h", height.toString())
        }.build()
    }.toString()
}

/**
 * Requires the application context to implement ContextProvider and returns its coroutineContext;
 * any other application class raises IllegalArgumentException.
 */
fun Context.getAppComponent(): ScopeProvider =
    requireNotNull(applicationContext as? ContextProvider).coroutineContext

/**
 * Returns a new, fully populated sample Movie with fixed ids, texts, ratings and image URLs,
 * marked as favorite; each call builds a fresh genre list.
 */
fun createPulpFictionMovie(): Movie {
    return Movie(
        id = "fefa5c78-0bba-444c-97cd-e64a2f651274",
        title = "Pulp Fiction",
        translatedTitle = "Криминальное чтиво",
        poster = "https://images.example/media/production/contents/fefa5c78-0bba-444c-97cd-e64a2f651274/posters/5qgno0nih729x8tfupyb5yp77yu6",
        background = "https://images.example/media/production/contents/fefa5c78-0bba-444c-97cd-e64a2f651274/backgrounds/umqdn4ghhwmr7e15yqxruho1gam4",
        description = "Джул с и Винсент практически все время, свободное от насилия и выбивания долгов для своего босса, проводят в беседах на философские темы. Каждый жизненный эпизод заставляет их по-новому взглянуть на окружающую действительность, найти мгновение, чтобы удивиться ей... и снова приняться за работу. Но есть задачи, которые могут быть слишком круты даже для этих двоих.",
        productionYear = 1994,
        quote = "«То, что ты показываешь характер, вовсе не говорит о том, что этот характер у тебя есть»",
        imdbRating = 8.9f,
        imdbVoteCount = 1773898,
        kinopoiskRating = 8.9f,
        kinopoiskVoteCount = 1773898,
        releaseDate = "1994-10-09",
        durationMinutes = 18,
        durationSeconds = 8886,
        genres = mutableListOf(
            actionGenre(),
        ),
        isFavorite = true,
    )
}

/**
 * A sample like the one above with different fixed values; isFavorite is not passed, so the
 * constructor's default applies.
 */
fun createShawshankMovie(): Movie {
    return Movie(
        id = "6de7f88f-05a4-4147-850a-af61e1babf07",
        title = "The Shawshank Redemption",
        translatedTitle = "Побег из Шоушенка",
        poster = "https://images.example/media/production/contents/6de7f88f-05a4-4147-850a-af61e1babf07/posters/4vkco8emu4sejtz31yy9oksf0v8a",
        background = "https://images.example/media/production/contents/6de7f88f-05a4-4147-850a-af61e1babf07/backgrounds/sishxjru0o55aqyf07txnnuf8lih",
        description = "Осужденный на пожизненный срок в тюрьме Шоушенк обречён. Никому ещё не удавалось сбежать из неё. Когда в соседнюю камеру поместили молодого банкира Энди Дюфрэйна, приговоренного к пожизненному заключению за убийство жены и ее любовника, \"старожил\" Шоушенка по имени Ред был уверен, что субтильный новичок быстро сломается. Но он ошибся. ",
        productionYear = 1994,
        quote = "«Страх - это кандалы. Надежда - это свобода.»",
        imdbRating = 9.3f,
        imdbVoteCount = 2269778,
        kinopoiskRating = 9.1f,
        kinopoiskVoteCount = 712407,
        releaseDate = "1994-01-23",
        durationMinutes = 16,
        durationSeconds = 8208,
        genres = mutableListOf(
            actionGenre(),
        ),
    )
}

fun SerialDescriptor.toStringSet(): Set<String> {
    return DescriptorNames.names(this)
}

@Suppress("NOTHING_TO_INLINE")
inline fun IndexTable.binarySearchIndex(value: Int): Int {
    // Searching for value + 1 yields the first position whose offset is greater than value, and
    // only the first blocks.size offsets are searched. With offsets [0, 10, 20] and value 9, the
    // search finds 10 at index 1; with value 5, the search misses 6, and inv() turns the result
    // into the insertion point 1.
    val key = value + 1
    val index = offsets.binarySearch(key, 0, blocks.size)
    return if (index < 0) index.inv() else index
}

fun SpannableString.applyForegroundColor(color: Int): SpannableString {
    // Covers the whole current text; with SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either
    // end stays uncoloured. The same instance is returned for chaining.
    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

@Suppress("DEPRECATION")
fun Activity.setSystemBarsVisible(visible: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(!visible)
        window.insetsController?.let { controller ->
            if (visible) {
                controller.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            } else {
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
            // Set both when showing and when hiding, so hidden bars can be revealed for a moment
            // by a swipe.
            controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        val decorView = window.decorView
        if (visible) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            // Reads back the flags just written and adds the light navigation bar flag, so all
            // three end up set.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            // Replaces all previous flags with an immersive sticky fullscreen set that hides both
            // bars.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
}

fun Activity.setLightSystemBars(isLight: Boolean) {
    // Builds a new SystemBarsController on each call, around this activity's window and decor
    // view.
    SystemBarsController(window, window.decorView).impl.setLightAppearance(isLight)
}

fun FragmentScope.wrapWithBundle(arguments: Bundle?): FragmentScope {
    return FragmentScreen(this, arguments)
}

/**
 * toDirector and fromDirector copy the same four fields in opposite directions, so a round trip
 * keeps every field value.
 */
fun ApiProfile.toDirector(): Director = Director(id, firstName, lastName, photoUrl)

fun Director.fromDirector(): ApiProfile = ApiProfile(id, firstName, lastName, photoUrl)

fun Subscription.toSubscriptionModel(): ContentDetails {
    // The price is floored and then truncated to Long, so 299.99 becomes 299. endsAt is parsed as
    // an offset date-time whose local date and time are read as UTC and turned into epoch millis;
    // null or empty text falls back to the current moment.
    return ContentDetails(
        price = floor(price).toFloat().toLong(),
        currencySymbol = Currency.fromCode(priceCurrency).symbol,
        quantity = duration,
        duration = durationUnit.toPeriodUnit(),
        trialDuration = trialDuration,
        trialDurationUnit = trialDurationUnit.toPeriodUnit(),
        active = active,
        trial = trial,
        platform = AuthProvider.fromKey(platform),
        recurrent = recurrent,
        endsAt = endsAt?.takeIf(String::isNotEmpty)
            ?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
            ?.toInstant(ZoneOffset.UTC)
            ?.toEpochMilli()
            ?: LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()
    )
}

fun Playlist.toPlaylistModel(): UiPlaylist {
    // A null id, title or preview becomes an empty string, and a null moment list becomes empty.
    // Every moment is tagged with the playlist title as its typePlaylist.
    return UiPlaylist(
        id = id ?: "",
        title = title ?: "",
        image = preview ?: "",
        videoMoments = videoMoments
            ?.map { moment -> moment.toMomentDto().copy(typePlaylist = title ?: "") }
            .orEmpty()
    )
}
