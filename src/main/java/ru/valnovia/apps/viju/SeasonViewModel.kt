package ru.valnovia.apps.viju

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.valnovia.apps.viju.ItemDetails as Episode
import ru.valnovia.apps.viju.UiContent as Season

/**
 * The season / episode selection of a serial: the episodes of one season at a time, the season
 * chosen through the filter row. An episode opens the player through the same access check as the
 * card (CardMovieViewModel.playEpisode).
 */
class SeasonViewModel(
    private val args: Args,
    private val serialRepository: SerialRepository,
    private val userRepository: UserRepository,
    private val playerNavigator: PlayerNavigator,
) : ViewModel() {

    /** The serial whose seasons are shown. */
    class Args(val serial: UiSerial)

    /** The episodes of the selected season, in the card's order. */
    class Episodes(val list: List<Episode>)

    /** One season in the filter row; [id] is the season's id. */
    class Filter(val id: String, val title: String, val isSelected: Boolean)

    class State(val isLoading: Boolean, val isError: Boolean)

    private val serial = MutableStateFlow(args.serial)

    // The lowest-positioned season is shown first, as on the card.
    private val selectedSeasonId = MutableStateFlow(args.serial.seasons.minByOrNull { it.position }?.id)

    private val loadState = MutableStateFlow(State(isLoading = false, isError = false))

    /** Set while an episode waits for sign-in or a purchase; replayed by the results below. */
    private var pendingEpisode: Episode? = null

    private val currentSeason: Flow<Season?> = combine(serial, selectedSeasonId) { serial, id ->
        serial.seasons.firstOrNull { it.id == id }
    }

    val episodes: Flow<Episodes> = currentSeason.filterNotNull().map { season ->
        // Ordered by height, as the card orders a season's episodes.
        Episodes(season.episodes.sortedBy { it.height })
    }

    /** The serial (its title heads the screen). */
    val seasons: StateFlow<UiSerial> = serial.asStateFlow()

    val filters: Flow<List<Filter>> = combine(serial, selectedSeasonId) { serial, id ->
        serial.seasons.sortedBy { it.position }.map { Filter(it.id, it.title, it.id == id) }
    }

    val state: StateFlow<State> = loadState.asStateFlow()

    /** The screen's state: the episodes, their loading or the error with its reload button. */
    val contentState: Flow<ContentState> = loadState.map {
        when {
            it.isLoading -> ContentState.Loading
            it.isError -> ContentState.Error
            else -> ContentState.Content
        }
    }

    fun onSeasonSelected(id: String) {
        selectedSeasonId.value = id
    }

    /** Shows the episodes of [season] (SubmitSelectionHandler). */
    fun selectSeason(season: Season2) = onSeasonSelected(season.id)

    fun onEpisodeClicked(episode: Episode) {
        playEpisode(episode, true)
    }

    /** Loads the serial again; the selected season stays selected when it still exists. */
    fun onReloadCurrentSeasonPressed() {
        loadState.value = State(isLoading = true, isError = false)
        viewModelScope.launch {
            UiSerialFlow(serialRepository.fetchSerial(serial.value.serialId))
                .catch { loadState.value = State(isLoading = false, isError = true) }
                .collect {
                    serial.value = it
                    if (it.seasons.none { season -> season.id == selectedSeasonId.value }) {
                        selectedSeasonId.value = it.seasons.minByOrNull { season -> season.position }?.id
                    }
                    loadState.value = State(isLoading = false, isError = false)
                }
        }
    }

    /** The watching item the player left for the episode played here; handed back to the card. */
    var watchingItem: UiWatchingItem? = null

    /** Whether the player's result asked for the watching item to be cleared. */
    var clearWatchingItem: Boolean = false

    /** The episode waiting for access (sign-in or offers) before it plays, if any. */
    val pendingItem: Episode?
        get() = pendingEpisode

    /** [episode] no longer waits (nothing when another episode waits). */
    fun clearPending(episode: Episode) {
        if (pendingEpisode == episode) pendingEpisode = null
    }

    /** Back from the player: the episodes' watching progress may have changed. */
    fun onPlayerResult(data: Bundle) {
        data.getParcelable<UiWatchingItem>("watching_item_argument_key")?.let { watchingItem = it }
        onReloadCurrentSeasonPressed()
    }

    /** The screen's result for the card (under "seasons_request_code"): the episode watched here, if any. */
    fun result(): Bundle = androidx.core.os.bundleOf("watching_item_argument_key" to watchingItem)

    /** The episode waiting for a purchase (sign-in or offers) before it plays, if any. */
    val pendingPurchase: Episode?
        get() = pendingEpisode

    /** The waiting episode is tried again (access is checked anew, no purchase screen opens again). */
    fun processPurchase(episode: Episode) = playEpisode(episode, false)

    /** Back from sign-in: the waiting episode is tried again (access is checked anew). */
    fun onLoginResult(data: Bundle) {
        pendingPurchase?.let { processPurchase(it) }
    }

    /** Back from the offers: the waiting episode is tried again (access is checked anew). */
    fun onOfferResult(data: Bundle) {
        pendingPurchase?.let { processPurchase(it) }
    }

    /**
     * With fromUser = false the purchase and subscription screens are not opened a second time.
     */
    private fun playEpisode(episode: Episode, fromUser: Boolean) {
        val serial = serial.value
        userRepository.checkAccess(
            viewModelScope,
            onSuccess = {
                playerNavigator.openPlayer(
                    episode.itemId,
                    ContentKind.SERIAL,
                    episode.name,
                    serial.title,
                    episode.toWatchingItem(),
                    serial.serialId,
                    "video_player_request_code"
                )
                pendingEpisode = null
            },
            onPurchases = {
                if (fromUser) playerNavigator.showPurchaseOptions(it)
            },
            onSubscription = { subscription ->
                if (fromUser) playerNavigator.openSubscription(subscription)
            },
            onNoConnection = {
                loadState.value = State(isLoading = false, isError = true)
            }
        )
        // Remembered so that a sign-in or offer result can replay this episode; onSuccess clears it.
        pendingEpisode = episode
    }
}
