package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.Backend
import ru.vellanix.apps.tv1000play.RunningApp
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.launch
import ru.vellanix.apps.tv1000play.RunningApp.openCard
import ru.vellanix.apps.tv1000play.RunningApp.screen
import ru.vellanix.apps.tv1000play.RunningApp.skipOnboarding

/**
 * My collection: a title added through the app's own collection use case shows in the
 * MY_COLLECTION tab, kept locally for a guest and by the backend stand-in for a signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class MyCollectionTest {

    @get:Rule
    val backend = Backend()

    private fun addToCollection(id: String) = runBlocking {
        val component = RunningApp.application.component
        val titles = component.provideGetContentsUseCase().execute(listOf(id)).first()
        component.provideAddVideosToMyCollectionUseCase().execute(titles.toTypedArray())
    }

    /** Opens the MY_COLLECTION tab; the ids of the titles its first tab (videos) shows. */
    private fun collectionTitles(): List<String> {
        val activity = launch()
        activity.screen<TabFragment>().binding.bottomNavigation.selectedItemId = 4
        idle(40)
        val collection = activity.screen<MyCollectionFragment>()
        return collection.tabsAdapter.items.first().preloadContent.map { (it as ViewBindingHolder<*>).createBinding().id }
    }

    @Test
    fun aGuestsCollectionIsKeptLocallyAndShownInTheTab() {
        skipOnboarding()
        addToCollection("m-kites")

        assertEquals(listOf("m-kites"), collectionTitles())
    }

    /** A guest's card marks a title of the local collection, and its button takes the title out. */
    @Test
    fun aGuestsCardMarksALocallyKeptTitleAndItsButtonTakesItOut() {
        skipOnboarding()
        addToCollection("m-kites")
        val card = launch().openCard("m-kites", ContentKind.MOVIE)
        assertEquals(true, card.viewModel.currentContent?.inUserCollection)

        card.binding.buttonMyCollection.performClick()
        idle(40)

        assertEquals(false, card.viewModel.currentContent?.inUserCollection)
        assertEquals(emptyList<String>(), collectionTitles())
    }

    @Test
    fun aSignedInUsersCollectionComesFromTheBackend() {
        skipOnboarding()
        RunningApp.signUp()
        RunningApp.subscribe()
        addToCollection("s-attic")

        assertEquals(listOf("s-attic"), collectionTitles())
    }

    /** A title added to the collection while its card shows is marked so on the card (FavoriteChangeHandler). */
    @Test
    fun aTitleAddedWhileItsCardShowsIsMarkedOnTheCard() {
        val activity = RunningApp.subscriber()
        val card = activity.openCard("m-kites", ContentKind.MOVIE)
        assertEquals(false, card.viewModel.currentContent?.inUserCollection)

        addToCollection("m-kites")
        idle()

        assertEquals(true, card.viewModel.currentContent?.inUserCollection)
    }

    /** The card's My collection button adds its title (AddOrRemoveCollectionContinuation) and takes it out again. */
    @Test
    fun theCardsButtonAddsItsTitleAndTakesItOut() {
        val activity = RunningApp.subscriber()
        val card = activity.openCard("m-kites", ContentKind.MOVIE)

        card.binding.buttonMyCollection.performClick()
        idle(40)

        assertEquals(true, card.viewModel.currentContent?.inUserCollection)
        assertEquals(listOf("m-kites"), collectionTitles())

        card.binding.buttonMyCollection.performClick()
        idle(40)
        assertEquals(false, card.viewModel.currentContent?.inUserCollection)
        assertEquals(emptyList<String>(), collectionTitles())
    }
}
