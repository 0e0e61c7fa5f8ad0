/*
 * Runs as a callback that moves serial playback to the next episode. First it logs a next-serial
 * analytics event. For serial content it then finds the current offer among the subscription's
 * seasons and picks the following series, or the first offer of the next season. If one is found,
 * the player's params switch to it, per-episode state is cleared and content reloads. Otherwise
 * the watching result is sent.
 */
package ru.valnovia.apps.viju

internal class SerialNextEpisodeTask(private val state: VideoPlayerViewModel) : () -> Unit {
    override fun invoke() {
        state.eventLogger += AnalyticsEvent.OnNextSerial(
            id = state.params.title,
            time = state.videoPlayer.currentPosition().millisToSeconds(),
            referrer = state.params.itemId.orEmpty()
        )
        // Other content types only log the event.
        if (state.params.typeContent == ContentType.SERIAL) {
            val nextOffer = state.serialSubscription
                ?.let { result ->
                    result.seasons
                        .flatMap { season -> season.offers }
                        .find { offer -> offer.itemId == state.params.itemId }
                        ?.let { offer ->
                            // Season and series numbers are 1-based, so the next series' index equals its number
                            val nextSeriesIndex = offer.seriesIndex - 1 + 1
                            val seasonIndex = offer.seasonIndex - 1
                            val nextSeasonIndex = seasonIndex + 1
                            val offers = result.seasons[seasonIndex].offers
                            // Example: season 2, series 3 gives seasonIndex 1 and nextSeriesIndex
                            // 3, which is series 4 if inRange admits index 3. Otherwise the first
                            // offer of season 3 (index 2) is used, if it exists.
                            when {
                                offers.size.inRange(nextSeriesIndex) ->
                                    offers[nextSeriesIndex]
                                result.seasons.size
                                    .inRange(nextSeasonIndex) ->
                                    result.seasons[nextSeasonIndex].offers.first()
                                else -> null
                            }
                        }
                }
            if (nextOffer != null) {
                state.params = state.params.copy(
                    itemId = nextOffer.itemId,
                    title = nextOffer.title,
                    itemDetails = emptyWatchingDto(nextOffer)
                )
                // Cleared so that no watching item, manifest or seek position from the finished
                // episode carries into the next one's load.
                state.watchingItem = null
                state.streamManifest = null
                state.canSaveWatchingItem = false
                state.pendingSeekPosition = null
                state.loadContent()
            } else {
                // This branch also covers having no subscription or not finding the current item.
                state.sendWatchingItemResult()
            }
        }
    }
}
