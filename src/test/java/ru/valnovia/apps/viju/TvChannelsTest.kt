/*
 * Drives the TV tab of the started app. It opens the tab through the bottom navigation and reads
 * the list adapter's items, where the first item is the promo list of channels. A free channel is
 * played from its category row, and a paid one is tried by title as a guest and then again after
 * subscribing.
 */
package ru.valnovia.apps.viju

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.RunningApp.idle
import ru.vellanix.apps.tv1000play.RunningApp.launch
import ru.vellanix.apps.tv1000play.RunningApp.screen
import ru.vellanix.apps.tv1000play.RunningApp.shown
import ru.vellanix.apps.tv1000play.RunningApp.signUp
import ru.vellanix.apps.tv1000play.RunningApp.skipOnboarding
import ru.vellanix.apps.tv1000play.RunningApp.subscribe
import ru.vellanix.apps.tv1000play.ui.RootActivity
import ru.vellanix.apps.tv1000play.Backend

/**
 * TV channels: the TV_CHANNELS tab lists the stand-in's categories and channels; a click on a
 * channel plays it, a paid one only after the subscription check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class TvChannelsTest {

    @get:Rule
    val backend = Backend()

    private fun openTvTab(activity: RootActivity): TvChannelsFragment {
        activity.screen<TabFragment>().binding.bottomNavigation.selectedItemId = 3
        idle()
        return activity.screen()
    }

    /**
     * The cast is unchecked because the adapter is only known as a RecyclerView adapter here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun TvChannelsFragment.items() =
        (binding.recyclerView.adapter as DelegateAdapter<ParcelableItem>).items

    /**
     * single() throws if no channel, or more than one, in the promo list has this title.
     */
    private fun TvChannelsFragment.channel(title: String) =
        (items().first() as UiTvChannelsPromoList).channels.single { it.title == title }

    @Test
    fun tvTabShowsTheStandInsChannelsAndAFreeChannelPlays() {
        skipOnboarding()
        val activity = launch()
        val tv = openTvTab(activity)

        val items = tv.items()
        assertEquals(listOf("Norland One", "Harbor TV", "Kite Kids"), (items[0] as UiTvChannelsPromoList).channels.map { it.title })
        assertEquals(listOf("General", "Kids"), items.filterIsInstance<UiTitle.SimpleTitle>().map { it.name })
        // The General row (after the promo pager and its title) shows its channels; a click plays.
        tv.binding.recyclerView.scrollToPosition(2)
        idle()
        val row = tv.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView as androidx.recyclerview.widget.RecyclerView
        assertEquals(2, row.adapter!!.itemCount)
        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertTrue(shown(activity.supportFragmentManager).any { it is FullScreenVideoPlayerFragment })
    }

    @Test
    fun aPaidChannelShowsTheOffersToAGuestAndPlaysForASubscriber() {
        skipOnboarding()
        val guest = launch()
        val tv = openTvTab(guest)
        // The action is called directly with the channel taken from the promo list, not through a
        // view click.
        tv.tvChannelAction(tv.channel("Harbor TV"))
        idle()
        assertTrue(shown(guest.supportFragmentManager).any { it is OfferInfoFragment })
        assertTrue(shown(guest.supportFragmentManager).none { it is FullScreenVideoPlayerFragment })

        // Subscribing changes the session and the backend's state, so a fresh activity is launched
        // before the tab is opened again.
        signUp()
        subscribe()
        val subscriber = launch()
        val paid = openTvTab(subscriber)
        paid.tvChannelAction(paid.channel("Harbor TV"))
        idle()
        assertTrue(shown(subscriber.supportFragmentManager).any { it is FullScreenVideoPlayerFragment })
    }
}
