/*
 * Declares the factory that turns each navigation intent into a NavCommand, from going back to
 * opening movies, serials, collections, search, the player and account screens. Screen data is
 * passed as Parcelable values or plain strings and ids. Several methods take default arguments, so
 * callers can open search, a page or navigation options with only the values they need. Being
 * internal, the interface is visible only within its module.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable

/**
 * Creates the [NavCommand]s used for navigation.
 */
internal interface RequestFactory2 {

    fun goBack(): NavCommand

    fun showCarousel(
        collection: List<Parcelable>?
    ): NavCommand

    fun openCollection(
        title: String?,
        id: Int,
        slug: String?,
        cardLayout: String?,
        columns: Parcelable?,
        rows: Parcelable?,
        genreId: String?
    ): NavCommand

    /**
     * Every parameter has a default, so openSearch() with no arguments is a valid call.
     * Implementations inherit these defaults, because Kotlin overrides cannot redeclare default
     * values.
     */
    fun openSearch(
        searchText: String = "",
        type: String = "",
        screenTitle: String = "",
        searchHint: String = "",
        useFullyTyped: Boolean = false,
        isVoiceInput: Boolean = false
    ): NavCommand

    fun showMovie(itemData: Parcelable?): NavCommand
    fun showSerial(itemData: Parcelable?): NavCommand
    fun showLogin(): NavCommand
    fun showSettings(): NavCommand
    fun showUserSubscriptions(): NavCommand
    fun showUserFavoriteContent(): NavCommand
    fun showRegistration(): NavCommand
    fun showTags(selectedTags: List<String>): NavCommand
    fun showPromo(): NavCommand
    fun showOffers(): NavCommand
    fun showProfile(): NavCommand
    fun showSubscription(): NavCommand
    fun showMessage(message: String): NavCommand
    fun showTrailer(): NavCommand
    fun showPlaylist(isAccessible: Boolean, playlist: Parcelable?): NavCommand
    fun showReview(movie: Parcelable?): NavCommand
    fun showSeason(serialData: Parcelable?): NavCommand
    fun showEpisode(seasonData: Parcelable?): NavCommand
    fun showCountry(itemData: Parcelable?): NavCommand
    fun showGenre(itemData: Parcelable?): NavCommand
    fun showSerialActor(actorData: Parcelable?): NavCommand
    fun showSummary(
        title: String?,
        id: Int,
        slug: String?
    ): NavCommand

    fun showCollection(
        title: String?,
        id: Int,
        slug: String?
    ): NavCommand

    /**
     * playlist and adsConfig are nullable, so a command can be built for a single item without ad
     * settings.
     */
    fun showPlayer(
        movieParcel: Parcelable?,
        offset: Int,
        preAdsUrl: String?,
        autoPlay: Boolean,
        playlist: List<Parcelable>?,
        adsConfig: Parcelable?
    ): NavCommand

    fun showRelatedMovies(
        itemData: Parcelable?,
        personId: String?,
        actorName: String?,
        isSerial: Boolean
    ): NavCommand

    /**
     * addToBackStack defaults to true, so a caller must pass false explicitly to opt out.
     */
    fun showPage(
        id: String = "",
        title: String = "",
        slug: String = "",
        addToBackStack: Boolean = true
    ): NavCommand

    fun showActorRelatedMovies(
        slug: String?,
        personId: String?,
        name: String?,
        isSerial: Boolean
    ): NavCommand

    fun showGenreGroup(
        itemData: Parcelable?,
        genres: List<Parcelable>?,
        items: List<Parcelable>?
    ): NavCommand

    fun showAccountSettings(): NavCommand
    fun showSubscriptionCancelConfirmationDialog(): NavCommand
    fun showSubscriptionRenewConfirmationDialog(): NavCommand
    fun showSearch(
        query: String?,
        hint: String?,
        isGlobal: Boolean
    ): NavCommand

    fun showLinkScreen(link: String?): NavCommand
    fun showPartnerLanding(
        slug: String,
        title: String?,
        description: String?,
        isPartner: Boolean
    ): NavCommand

    /**
     * Both flags default to false, so a bare call requests neither adapter management nor assets.
     */
    fun showNavigationOptions(
        manageAdapter: Boolean = false,
        showAssets: Boolean = false
    ): NavCommand

}
