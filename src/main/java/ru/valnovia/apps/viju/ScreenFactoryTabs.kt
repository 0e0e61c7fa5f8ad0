package ru.valnovia.apps.viju

import android.os.Parcelable

/**
 * A tab screen of the bottom menu: the fragment screen the app's RequestFactory built for the tab.
 * Key and fragment are the built screen's own, so the tab is opened and found as that screen.
 */
class NavigationScreen(screen: FragmentScope) : FragmentScope by screen

/**
 * The app's screen factory [requestFactory] (ParcelFactory) as the Java code names it: it builds
 * every screen RequestFactory builds (so it goes wherever a RequestFactory is taken, e.g.
 * ContentRouter, NavigationPresenter) and the screens of the bottom-navigation tabs
 * (ComponentProvider.createBottomMenuItems).
 */
open class ScreenFactory(private val requestFactory: RequestFactory) : RequestFactory by requestFactory {

    /** MAIN: the main page. */
    fun mainScreen(): NavigationScreen = tabScreen(requestFactory.mainScreen())

    /** KINOM: the short-video feed; the tab opens it with no playlist and as the moment feed. */
    fun kinomScreen(
        idPlaylist: String = "",
        idVideoMoment: String = "",
        contentId: String = "",
        namePlaylist: String = "",
        isFromUserCollection: Boolean = false,
        isMomentFeed: Boolean = true,
    ): NavigationScreen = tabScreen(
        requestFactory.kinomScreen(idPlaylist, idVideoMoment, contentId, namePlaylist, isFromUserCollection, isMomentFeed)
    )

    /** CATALOG: the catalog. */
    fun catalogScreen(isShowBack: Boolean, multipleFilter: Parcelable?): NavigationScreen =
        tabScreen(requestFactory.catalogScreen(isShowBack, multipleFilter))

    /** TV_CHANNELS: the TV channels. */
    fun tvChannelsScreen(): NavigationScreen = tabScreen(requestFactory.tvChannelsScreen())

    /** MY_COLLECTION: the user's collection. */
    fun myCollectionScreen(): NavigationScreen = tabScreen(requestFactory.myCollectionScreen())

    // The tab shell shows its tabs as fragments; a screen of another kind fails here.
    private fun tabScreen(screen: Session2): NavigationScreen = NavigationScreen(screen as FragmentScope)

    /**
     * The form Java callers use for the defaults of [kinomScreen]: bit n of [defaults] set means
     * the n-th argument (from 0, idPlaylist) is left at its default.
     */
    object Defaults {
        @JvmStatic
        fun kinomScreen(
            factory: ScreenFactory,
            idPlaylist: String?,
            idVideoMoment: String?,
            contentId: String?,
            namePlaylist: String?,
            isFromUserCollection: Boolean,
            isMomentFeed: Boolean,
            defaults: Int,
            @Suppress("UNUSED_PARAMETER") marker: Any?,
        ): NavigationScreen = factory.kinomScreen(
            idPlaylist = if (defaults and 1 != 0 || idPlaylist == null) "" else idPlaylist,
            idVideoMoment = if (defaults and 2 != 0 || idVideoMoment == null) "" else idVideoMoment,
            contentId = if (defaults and 4 != 0 || contentId == null) "" else contentId,
            namePlaylist = if (defaults and 8 != 0 || namePlaylist == null) "" else namePlaylist,
            isFromUserCollection = if (defaults and 16 != 0) false else isFromUserCollection,
            isMomentFeed = if (defaults and 32 != 0) true else isMomentFeed,
        )
    }
}
