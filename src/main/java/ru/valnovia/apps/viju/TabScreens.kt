package ru.valnovia.apps.viju

import android.os.Parcelable

/**
 * The screens of the bottom-navigation tabs (ComponentProvider.createBottomMenuItems), built by the
 * app's screen factory.
 */

/** MAIN: the main page (RequestFactory.showOnboarding = MainFragmentScreen). */
fun RequestFactory.mainScreen(): Session2 = showOnboarding()

/**
 * KINOM: the short-video feed (RequestFactory.openSearch = KinomsTapeScreen); the tab opens it
 * with no playlist and as the moment feed.
 */
fun RequestFactory.kinomScreen(
    idPlaylist: String = "",
    idVideoMoment: String = "",
    contentId: String = "",
    namePlaylist: String = "",
    isFromUserCollection: Boolean = false,
    isMomentFeed: Boolean = true,
): Session2 = openSearch(idPlaylist, idVideoMoment, contentId, namePlaylist, isFromUserCollection, isMomentFeed)

/** CATALOG: the catalog (RequestFactory.showPlaylist = CatalogTab), the tab without back button. */
fun RequestFactory.catalogScreen(isShowBack: Boolean, multipleFilter: Parcelable?): Session2 =
    showPlaylist(isShowBack, multipleFilter)

/** TV_CHANNELS: the TV channels. */
fun RequestFactory.tvChannelsScreen(): Session2 = TvChannelsScreen()

/** MY_COLLECTION: the user's collection. */
fun RequestFactory.myCollectionScreen(): Session2 = MyCollectionScreen()

/**
 * The my-collection tab of the bottom menu.
 */
class MyCollectionScreen : FragmentScope {
    override val key: String = "MyCollectionFragment"
    override val fragmentProvider: () -> MyCollectionFragment = { MyCollectionFragment() }
}
