package ru.valnovia.apps.viju

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.Backend
import ru.vellanix.apps.tv1000play.RunningApp
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.launch
import ru.vellanix.apps.tv1000play.RunningApp.openCard
import ru.vellanix.apps.tv1000play.RunningApp.screen
import ru.vellanix.apps.tv1000play.RunningApp.shown
import ru.vellanix.apps.tv1000play.RunningApp.subscriber
import ru.vellanix.apps.tv1000play.ui.RootActivity

/**
 * The movie / serial card, season / episode selection, saving a video moment from the player
 * and the full-screen player: the card opened as the app opens a content's card
 * (RequestFactory.showNotice on the router), its watch button, the player it opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class CardAndPlayerTest {

    @get:Rule
    val backend = Backend()

    private fun RootActivity.playFromCard(id: String): FullScreenVideoPlayerFragment {
        openCard(id, ContentKind.MOVIE).binding.buttonWatch.performClick()
        idle()
        return screen()
    }

    @Test
    fun subscriberWatchesAMovieFromItsCardAndLeavingThePlayerKeepsTheProgress() {
        val activity = subscriber()

        val card = activity.openCard("m-lantern", ContentKind.MOVIE)
        assertEquals("The Last Lantern", card.binding.title.text.toString())
        assertEquals("A lighthouse keeper guards the final light on a coast that the maps forgot.", card.binding.description.text.toString())
        assertTrue(card.binding.buttonWatch.isShown)
        assertEquals(card.getString(R.string.card_movie__watch_text), card.binding.buttonWatch.text.toString())

        card.binding.buttonWatch.performClick()
        idle()
        val player = activity.screen<FullScreenVideoPlayerFragment>()
        // The stream manifest comes from GET /api/v1/content/movies/m-lantern/stream_manifest.
        assertEquals("http://127.0.0.1:8080/media/vod/m-lantern/index.m3u8", player.viewModel.streamManifest?.hls)

        activity.onBackPressed()
        idle()
        assertTrue(shown(activity.supportFragmentManager).last() is CardMovieFragment)
        val kept = runBlocking {
            RunningApp.application.component.provideLoadWatchingItemsUseCase()("m-lantern", 1, 999).first()
        }
        assertEquals(listOf("m-lantern"), kept.map { it.content.id })
    }

    @Test
    fun guestPressingWatchGetsTheOffersNotThePlayer() {
        RunningApp.skipOnboarding()
        val activity = launch()

        val card = activity.openCard("m-lantern", ContentKind.MOVIE)
        // As coded, a user without a subscription is offered the default offer on the button.
        assertTrue(card.binding.buttonWatch.text.contains("2490"))
        card.binding.buttonWatch.performClick()
        idle()

        val screens = shown(activity.supportFragmentManager)
        assertTrue(screens.any { it is OfferInfoFragment })
        assertTrue(screens.none { it is FullScreenVideoPlayerFragment })
    }

    @Test
    fun aTitleAvailableOnlyLaterHasNoWatchButton() {
        val card = subscriber().openCard("m-quiet", ContentKind.MOVIE)

        assertEquals("Quiet Frequency", card.binding.title.text.toString())
        assertFalse(card.binding.buttonWatch.isShown)
    }

    /** The player's popups (snackbar messages) shown while its "save moment" button is handled. */
    private fun FullScreenVideoPlayerFragment.popupsOfSaveMoment(): List<String> {
        val popups = mutableListOf<PopupState>()
        val job = GlobalScope.launch(Dispatchers.Unconfined) { viewModel.popupFlow.collect { popups += it } }
        saveMomentButton!!.performClick()
        idle()
        job.cancel()
        return popups.filter { it.isShow }.map { it.message }
    }

    @Test
    fun savingAMomentInThePlayerCreatesItOnTheBackend() {
        val player = subscriber().playFromCard("m-lantern")

        val popups = player.popupsOfSaveMoment()

        assertEquals(listOf(player.getString(R.string.full_screen_video_player__moment_is_saved)), popups)
        assertEquals(PlayerScreenState.Content, player.viewModel.screenStateFlow.value)
    }

    @Test
    fun savingBeyondTheMomentLimitShowsTooManyMoments() {
        val player = subscriber().playFromCard("m-lantern")
        // The stand-in's limit: 20 own moments per user.
        runBlocking { repeat(20) { player.viewModel.appConfig.createMoment("m-lantern", it, it + 10).first() } }

        val popups = player.popupsOfSaveMoment()

        assertEquals(listOf(player.getString(R.string.full_screen_video_player__moment_save_too_much_moments)), popups)
    }

    @Test
    fun anEpisodePlayedFromTheSeasonsScreenComesBackToTheSerialCard() {
        val activity = subscriber()
        val card = activity.openCard("s-harbor", ContentKind.SERIAL)
        assertEquals("Harbor Nine", card.binding.title.text.toString())

        card.binding.episodesContainer.findViewById<android.view.View>(R.id.container_title).performClick()
        idle()
        val seasons = activity.screen<SeasonFragment>()
        assertEquals("Harbor Nine", seasons.binding.toolbar.title.toString())
        val episodes = seasons.episodesAdapter.items
        assertEquals(listOf("Low Tide", "Fog Bell", "Manifest"), episodes.map { it.name })

        seasons.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val player = activity.screen<FullScreenVideoPlayerFragment>()
        assertEquals(episodes[1].itemId, player.viewModel.params.contentId)
        activity.onBackPressed()
        idle()
        // The toolbar's back (its navigation click calls navigateBack).
        activity.screen<SeasonFragment>().navigateBack()
        idle()

        assertTrue(shown(activity.supportFragmentManager).last() is CardMovieFragment)
        assertEquals(episodes[1].itemId, card.viewModel.currentPlayback?.content?.id)
        // The progress line (ViewedVideoUpdater) is shown as the card's view model gives it, with the episode's name.
        val progressLine = card.binding.viewedVideoContainer
        if (card.viewModel.currentContent?.inUserCollection == true) {
            assertTrue(progressLine.visibility == android.view.View.VISIBLE)
            assertEquals(card.getString(R.string.card_movie__episode_title_text, "1", "2"), card.binding.viewedVideoName.text.toString())
        } else {
            assertEquals(android.view.View.GONE, progressLine.visibility)
        }
    }

    /** A serial's card rows its episodes, each as wide as its picture (EpisodeAdapter). */
    @Test
    fun aSerialsCardRowsItsEpisodesAsWideAsTheirPictures() {
        val card = subscriber().openCard("s-harbor", ContentKind.SERIAL)
        val episode = card.binding.episodesRecycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, episode.layoutParams.width)
        assertEquals(
            card.resources.getDimensionPixelSize(R.dimen.catalog__episode_item_picture_height),
            episode.findViewById<View>(R.id.image_episode_item).layoutParams.height
        )
    }

    @Test
    fun thePlayButtonPlaysOnAfterPause() {
        val player = subscriber().playFromCard("m-lantern")
        val engine = (player.viewModel.videoPlayer as ExoPlayerDelegate).requireExoPlayer2()

        player.requireView().findViewById<android.view.View>(R.id.button_pause).performClick()
        idle()
        player.requireView().findViewById<android.view.View>(R.id.button_play).performClick()
        idle()

        // The same engine plays on (it is not released) and the screen stays.
        assertTrue(engine === (player.viewModel.videoPlayer as ExoPlayerDelegate).requireExoPlayer2())
        assertTrue(engine.playWhenReady)
        assertTrue(player.isAdded)
    }

    /** The player's time shows the played and the full time as the player reports its progress. */
    @Test
    fun thePlayerShowsItsTimeAsItPlays() {
        val player = subscriber().playFromCard("m-lantern")
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
        val time = player.requireView().findViewById<View>(R.id.main_time)
        // The stand-in's movie is three 4-second segments; the position played is kept for its watching item.
        assertEquals("00:12", time.findViewById<TextView>(R.id.full_time).text.toString())
        assertTrue(player.viewModel.watchingItemPosition > 0)
    }

    /** A playback error puts the player in its error state, which shows the error dialog with its message. */
    @Test
    fun aPlaybackErrorShowsTheErrorDialog() {
        val player = subscriber().playFromCard("m-lantern")

        player.viewModel.onPlaybackError()
        idle()

        val dialog = player.childFragmentManager.fragments.filterIsInstance<FullScreenErrorDialog>().single()
        assertEquals(player.getString(R.string.full_screen_video_player__error_something_wrong), dialog.getMessage())
    }

    /** The card's similar title opens the similar content of that title, from the backend. */
    @Test
    fun theSimilarTitleOpensTheSimilarContentOfTheCard() {
        RunningApp.skipOnboarding()
        val activity = launch()

        val card = activity.openCard("m-lantern", ContentKind.MOVIE)
        card.binding.similarContainer.findViewById<android.view.View>(R.id.container_title).performClick()
        idle()

        val similar = activity.screen<SimilarContentFragment>()
        assertTrue(similar.adapter.itemCount > 0)
    }

    /** A moment on a movie's card opens the Kinoms tape at that moment (VideoMomentActionHandler). */
    @Test
    fun aMomentOnTheCardOpensTheKinomsTapeAtIt() {
        val activity = subscriber()
        val card = activity.openCard("m-lantern", ContentKind.MOVIE)
        val moment = card.videoAdapter!!.items.filterIsInstance<UiVideoMoment>().first()

        card.viewModel.playVideoMoment(moment)
        idle()

        val tape = activity.screen<ResultHost>()
        assertEquals(moment.id, tape.viewModel.params.origin)
        assertEquals(card.viewModel.contentTypeLabel, tape.viewModel.params.title)
    }
}
