package ru.valnovia.apps.viju

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.Backend
import ru.vellanix.apps.tv1000play.RunningApp
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.launch
import ru.vellanix.apps.tv1000play.RunningApp.screen
import ru.vellanix.apps.tv1000play.RunningApp.shown
import ru.vellanix.apps.tv1000play.RunningApp.signUp
import ru.vellanix.apps.tv1000play.RunningApp.skipOnboarding
import ru.vellanix.apps.tv1000play.RunningApp.subscribe
import ru.vellanix.apps.tv1000play.RunningApp.subscriber
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainContinueWatchingItemLayoutBinding
import ru.vellanix.apps.tv1000play.ui.RootActivity
import java.time.Duration

/**
 * Main page browsing, continue watching, the playlist page, the Kinoms tape (its feed on the start tab).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class MainPageTest {

    @get:Rule
    val backend = Backend()

    /** A subscriber's app on the tab MAIN. */
    private fun openMain(): Pair<RootActivity, MainFragment> {
        val activity = subscriber()
        activity.screen<TabFragment>().binding.bottomNavigation.selectedItemId = 0
        idle(40)
        return activity to activity.screen()
    }

    /** A guest's app on the start tab, the Kinoms tape. */
    private fun openTape(): Pair<RootActivity, ResultHost> {
        skipOnboarding()
        val activity = launch()
        idle(40)
        return activity to activity.screen()
    }

    /** The view of the main list's row [position], scrolled into place. */
    private fun MainFragment.row(position: Int): View {
        binding.mainRecyclerView.scrollToPosition(position)
        idle()
        return binding.mainRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The tape's row on screen. */
    private fun ResultHost.rowOnScreen(): View = binding.recyclerKinoms.findViewHolderForAdapterPosition(0)!!.itemView

    /** A finger's drag up the tape towards the next moment; let go, the tape settles on it. */
    private fun ResultHost.drag(letGo: Boolean = true) {
        val list = binding.recyclerKinoms
        val x = list.width / 2f
        val y = list.height * 0.8f
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, y / 2, 0))
        if (letGo) list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, y / 2, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
    }

    @Test
    fun mainTabShowsTheBackendBlocksAndAContentClickOpensItsCard() {
        val (activity, main) = openMain()
        val items = main.adapter!!.items
        val titles = items.filterIsInstance<UiTitle>().map { it.getTitle() }
        assertTrue(titles.containsAll(listOf("Far from home", "Pick a mood", "Playlists", "Scenes from titles")))
        assertEquals(1, titles.count { it == "Far from home" })
        assertTrue(items.any { it is UiMainBelt })

        // The recommendations row: the subscriber's personal compilation of contents.
        val index = items.indexOfFirst { it is ContentListItem }
        assertEquals("Special for you", (items[index - 1] as UiTitle).getTitle())
        val first = (items[index] as ContentListItem).items.first().video
        val inner = main.row(index).findViewById<RecyclerView>(R.id.inner_recycler)
        inner.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        val card = activity.screen<CardMovieFragment>()
        assertEquals(first.id, card.requireArguments().getString("content_id_key"))
    }

    @Test
    fun aWatchingItemShowsInContinueWatchingAndItsRemoveDeletesItOnTheBackend() {
        skipOnboarding()
        signUp()
        subscribe()
        val content = RunningApp.application.component.provideContentRepository()
        // m-glass is no longer licensed: its card offers "remove".
        val watched = runBlocking { content.getWatchingItem("m-glass", 1200).first() }
        val activity = launch()
        activity.screen<TabFragment>().binding.bottomNavigation.selectedItemId = 0
        idle(40)
        val main = activity.screen<MainFragment>()

        val index = main.adapter!!.items.indexOfFirst { it is ContinueWatchingItem }
        assertEquals(watched.id, (main.adapter!!.items[index] as ContinueWatchingItem).watchProgress.id)
        val card = MainContinueWatchingItemLayoutBinding.bind(main.row(index))
        assertEquals(View.VISIBLE, card.continueWatchLockedRemove.visibility)
        card.continueWatchLockedRemove.performClick()
        idle()
        val dialog = main.childFragmentManager.fragments.filterIsInstance<DeleteWatchListDialog>().single()
        (dialog.requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertTrue(runBlocking { content.getWatchingItems().first() }.none { it.id == watched.id })
    }

    @Test
    fun aPlaylistTitleOpensThePlaylistPageWithItsMoments() {
        val (activity, main) = openMain()
        val index = main.adapter!!.items.indexOfFirst { it is UiTitle.PlaylistTitle }
        assertEquals("pl-best", (main.adapter!!.items[index] as UiTitle.PlaylistTitle).id)
        main.row(index).performClick()
        idle(40)

        val page = activity.screen<PlaylistPageFragment>()
        val shown = page.binding.recyclerView.adapter!!
        assertEquals(5, shown.itemCount)
        // The page's toolbar carries the name the main page opened it with (its block's title).
        assertEquals("Playlists", page.binding.toolbar.title.toString())

        // A moment of the page opens the Kinoms tape of the playlist at that moment.
        page.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.image_video_moment).performClick()
        idle(40)
        assertEquals("pl-best", activity.screen<ResultHost>().viewModel.params.playlistId)
    }

    @Test
    fun theKinomTabShowsTheMomentsFeed() {
        val (_, tape) = openTape()
        assertTrue(tape.binding.recyclerKinoms.adapter!!.itemCount > 0)
    }

    /** A guest's like in the Kinoms tape asks for the login first. */
    @Test
    fun aGuestsLikeInTheKinomsTapeOpensTheLogin() {
        val (activity, tape) = openTape()
        val moment = tape.kinomsAdapter.items.filterIsInstance<MomentItem>().first().videoMoment

        tape.viewModel.onLikeClick(moment)
        idle()

        assertTrue(shown(activity.supportFragmentManager).any { it is LoginFragment2 })
    }

    /** A signed-in user's dislike in the Kinoms tape reaches the backend, whose feed then leaves the moment out. */
    @Test
    fun aDislikeInTheKinomsTapeTakesTheMomentOutOfTheFeed() {
        val (_, tape) = openTape()
        val moment = tape.kinomsAdapter.items.filterIsInstance<MomentItem>().first().videoMoment
        signUp()

        tape.viewModel.onDislikeClick(moment)
        idle()

        val feed = runBlocking { RunningApp.application.component.provideGetMomentsFeedUseCase().getMoments(1, 100).first() }
        assertTrue(feed.isNotEmpty() && feed.none { it.id == moment.id })
    }

    /** A moment's menu opens from its row, and its share action shares the link of the moment's content. */
    @Test
    fun theMomentsMenuSharesItsContent() {
        val (activity, tape) = openTape()
        val moment = tape.kinomsAdapter.items.filterIsInstance<MomentItem>().first().videoMoment
        tape.rowOnScreen().findViewById<View>(R.id.button_fullscreen).performClick()
        idle()

        val menu = shown(activity.supportFragmentManager).filterIsInstance<KinomTapeMenuBottomSheet>().single()
        menu.requireView().findViewById<View>(R.id.button_share_kinom).performClick()
        idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains(moment.contentId))
    }

    /** The menu's scale action shows the moment on screen in the other resize mode (VisibleItemsResizer). */
    @Test
    fun theMomentsMenuScalesTheMomentOnScreen() {
        val (activity, tape) = openTape()
        val row = tape.rowOnScreen()
        val preview = row.findViewById<ImageView>(R.id.preview)
        val before = preview.scaleType
        row.findViewById<View>(R.id.button_fullscreen).performClick()
        idle()

        val menu = shown(activity.supportFragmentManager).filterIsInstance<KinomTapeMenuBottomSheet>().single()
        menu.requireView().findViewById<View>(R.id.button_scale_kinom).performClick()
        idle()

        assertTrue(preview.scaleType != before)
    }

    /** The row's scale button switches the moment on screen to the other resize mode, and a second tap switches it back. */
    @Test
    fun theRowsScaleButtonTappedTwiceBringsTheFirstScaleBack() {
        val (_, tape) = openTape()
        val row = tape.rowOnScreen()
        val preview = row.findViewById<ImageView>(R.id.preview)
        val before = preview.scaleType
        row.findViewById<View>(R.id.button_scale).performClick()
        idle()
        assertTrue(preview.scaleType != before)

        row.findViewById<View>(R.id.button_scale).performClick()
        idle()

        assertEquals(before, preview.scaleType)
    }

    /** A first-time user's drag of the tape hides the swipe hint as soon as the drag starts, before the finger lets go. */
    @Test
    fun draggingTheTapeHidesTheSwipeHint() {
        val (_, tape) = openTape()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val hint = tape.binding.swipeOnboardingContainer
        assertTrue(hint.isVisible)

        tape.drag(letGo = false)

        assertTrue(!hint.isVisible)
    }

    /** A first-time user's swipe before the swipe hint shows still lets a later swipe play the tape again after the app comes back. */
    @Test
    fun aSwipeBeforeTheSwipeHintLeavesLaterSwipesPlayingTheTape() {
        skipOnboarding()
        val controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        idle(40)
        val tape = controller.get().screen<ResultHost>()
        tape.drag()
        controller.pause().stop()
        idle()
        assertTrue(!tape.viewModel.isPlaying)
        controller.start().resume()
        idle()

        tape.drag()

        assertTrue(tape.viewModel.isPlaying)
    }

    /** The tape turned to landscape and resumed there twice shows the moment in its first resize mode again back in portrait. */
    @Test
    fun theTapeTakesItsResizeModeBackInPortraitAfterTwoResumesInLandscape() {
        skipOnboarding()
        val controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        idle(40)
        val before = controller.get().screen<ResultHost>().rowOnScreen().findViewById<ImageView>(R.id.preview).scaleType
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange().visible()
        idle()
        repeat(2) {
            controller.pause().resume()
            idle()
        }

        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange().visible()
        idle(40)

        assertEquals(before, controller.get().screen<ResultHost>().rowOnScreen().findViewById<ImageView>(R.id.preview).scaleType)
    }

    /** A title added to the collection while the tape shows marks its moments' rows as in the collection. */
    @Test
    fun aTitleAddedToTheCollectionShowsOnTheTapesRows() {
        val (_, tape) = openTape()
        val moment = tape.kinomsAdapter.items.filterIsInstance<MomentItem>().first().videoMoment
        assertTrue(!moment.contentInUserCollection)

        runBlocking {
            val component = RunningApp.application.component
            val titles = component.provideGetContentsUseCase().execute(listOf(moment.contentId)).first()
            component.provideAddVideosToMyCollectionUseCase().execute(titles.toTypedArray())
        }
        idle()

        assertTrue(moment.contentInUserCollection)
    }

    /** A signed-in user adds a moment's title to the collection from the tape (AddToCollectionContinuation); its rows show it. */
    @Test
    fun aMomentsTitleAddedFromTheTapeIsMarkedOnItsRows() {
        val (_, tape) = openTape()
        val moment = tape.kinomsAdapter.items.filterIsInstance<MomentItem>().first().videoMoment
        signUp()

        tape.viewModel.onFavoriteClick(moment)
        idle()

        assertTrue(moment.contentInUserCollection)
    }

    /** A moment saved to the collection while the tape shows is marked so on its row (the view model's VideoMomentAddHandler). */
    @Test
    fun aMomentSavedToTheCollectionIsMarkedOnItsTapeRow() {
        val (_, tape) = openTape()
        val id = tape.kinomsAdapter.items.filterIsInstance<MomentItem>().first().videoMoment.id
        val saved = runBlocking { RunningApp.application.component.provideGetMomentsFeedUseCase().getMoments(1, 100).first().first { it.id == id } }

        tape.viewModel.tapeEvents.track(Analytics.AnalyticsEvent(Analytics.AnalyticsAction.ADD, Analytics.AnalyticsTarget.MY_VIDEO_MOMENT, saved))
        idle()

        assertTrue(tape.kinomsAdapter.items.filterIsInstance<MomentItem>().first { it.videoMoment.id == id }.videoMoment.inUserCollection)
    }

    /** A subscriber's watch of a serial's moment opens the moment's episode in the player (EpisodeSelectionAction). */
    @Test
    fun watchingASerialsMomentOpensItsEpisodeInThePlayer() {
        val activity = subscriber()
        idle(40)
        val tape = activity.screen<ResultHost>()
        val moment = tape.kinomsAdapter.items.filterIsInstance<MomentItem>().map { it.videoMoment }
            .first { it.contentType == ContentType.SERIAL }
        val serial = runBlocking { tape.viewModel.serialRepository.getSerial(moment.contentId).first() }
        val episode = serial.seasonList.first { it.number == moment.season }.episodes.first { it.number == moment.episode }

        tape.viewModel.onWatchContentClick(moment)
        idle()

        assertEquals(episode.id, activity.screen<FullScreenVideoPlayerFragment>().viewModel.params.contentId)
    }
}
