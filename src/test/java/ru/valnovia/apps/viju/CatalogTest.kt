package ru.valnovia.apps.viju

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.Backend
import ru.vellanix.apps.tv1000play.RunningApp
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.launch
import ru.vellanix.apps.tv1000play.RunningApp.screen
import ru.vellanix.apps.tv1000play.RunningApp.skipOnboarding
import ru.vellanix.apps.tv1000play.ui.RootActivity
import stubs.backend.BackendServer

/**
 * The catalog with filters and the search from the catalog's toolbar, through the running app
 * against the backend stand-in. The catalog asks with with_locked=false (as the app codes it), so
 * the stand-in leaves out the titles locked for the user: a subscriber gets every title, a guest
 * the free ones. The search screen asks the stand-in's semantic search (the toggle is on in its data)
 * for movies and serials.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class CatalogTest {

    @get:Rule
    val backend = Backend()

    private fun openCatalog(): Pair<RootActivity, CatalogFragment> {
        val activity = launch()
        activity.screen<TabFragment>().binding.bottomNavigation.selectedItemId = 2
        idle()
        return activity to activity.screen()
    }

    private fun CatalogFragment.shownIds() =
        videosAdapter.items.filterIsInstance<ViewBindingHolder<*>>().map { it.createBinding().id }

    @Test
    fun catalogListsTheMoviesAndAGenreChosenInTheFilterNarrowsThem() {
        skipOnboarding()
        RunningApp.signUp()
        RunningApp.subscribe()
        val (activity, catalog) = openCatalog()
        assertEquals(
            listOf("m-lantern", "m-copper", "m-orbit", "m-kites", "m-quiet", "m-river", "m-glass", "m-tin").sorted(),
            catalog.shownIds().sorted()
        )

        catalog.binding.buttonFilter.performClick()
        idle()
        val filter = activity.screen<CatalogFilterFragment>()
        // The first row is the genre filter: it opens the list of genres to choose from.
        filter.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val genres = activity.screen<SelectableFilterFragment>()
        val drama = genres.adapterProvider.items.indexOfFirst { (it as? SelectableFilterItem)?.title == "Drama" }
        genres.binding.recyclerView.findViewHolderForAdapterPosition(drama)!!.itemView.performClick()
        genres.binding.buttonShow.performClick()
        idle()
        activity.screen<CatalogFilterFragment>().binding.buttonFilters.performClick()
        idle()

        val filtered = activity.screen<CatalogFragment>()
        assertEquals(listOf("m-glass", "m-lantern"), filtered.shownIds().sorted())

        // A title of the list opens its card.
        filtered.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val card = activity.screen<CardMovieFragment>()
        assertEquals(filtered.shownIds().first(), card.requireArguments().getString("content_id_key"))
    }

    @Test
    fun aGuestsCatalogAsksWithoutLockedTitlesAndListsTheFreeOnes() {
        skipOnboarding()
        val (_, catalog) = openCatalog()

        assertEquals(listOf("m-kites", "m-lantern", "m-river"), catalog.shownIds().sorted())
    }

    /** A first page that can't be loaded shows the error with its reload button, which loads it again. */
    @Test
    fun aFailedFirstPageShowsTheErrorAndReloadLoadsIt() {
        skipOnboarding()
        val activity = launch()
        backend.server.stop()
        activity.screen<TabFragment>().binding.bottomNavigation.selectedItemId = 2
        idle()
        val catalog = activity.screen<CatalogFragment>()
        assertTrue(catalog.binding.errorContainer.isShown)

        backend.server = BackendServer.start(8080)
        catalog.binding.buttonReload.performClick()
        idle()
        assertEquals(listOf("m-kites", "m-lantern", "m-river"), catalog.shownIds().sorted())
    }

    @Test
    fun searchFromTheCatalogToolbarShowsTheFoundTitles() {
        skipOnboarding()
        val (activity, catalog) = openCatalog()
        catalog.binding.toolbar.menu.performIdentifierAction(R.id.menu_action_search, 0)
        idle()
        val search = activity.screen<SearchFragment>()
        search.requireView().findViewById<EditText>(R.id.search_view)!!.setText("lantern")
        idle(40)

        val found = search.tabsAdapter.items.flatMap { tab -> tab.preloadContent.map { (it as ViewBindingHolder<*>).createBinding().id } }
        assertEquals(listOf("m-lantern"), found)
    }
}
