/*
 * Every method returns a Session2 for one destination, built only from the values the caller
 * passes: strings, ids, flags and Parcelables, some of them nullable. The interface keeps no
 * state, so its methods can be called in any order. showOptions and openSearch give defaults to
 * their parameters, and openSearchWithDefaults passes on only the first two ids, so the other four
 * arguments of openSearch keep their defaults.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable

/**
 * Builds the screens the app navigates to (implemented by ParcelFactory). Parcelable arguments
 * are cast by the implementation to the types the screens take.
 */
interface RequestFactory {

    fun showMessage(text: String?): Session2
    fun showEpisode(data: Parcelable?): Session2
    fun showLanding(token: String, otpCode: String, email: String, autoUnlock: Boolean): Session2
    fun showPage(category: String, index: Int, instructions: String): Session2
    fun showCountry(data: Parcelable?): Session2
    fun showSeason(data: Parcelable?): Session2
    fun showSearch(videoUrl: String?, previewUrl: String?, movie: Boolean): Session2
    fun showOffers(): Session2
    /**
     * Going back is also expressed as a returned Session2, like every other destination here.
     */
    fun goBack(): Session2
    /**
     * Both flags default to false, so a call with no arguments requests neither option.
     */
    fun showOptions(showPlayer: Boolean = false, showFavorite: Boolean = false): Session2
    fun showIntro(): Session2
    fun showNotice(contentId: String, index: Int, description: String): Session2
    fun showPayment(): Session2
    fun showReview(data: Parcelable?): Session2
    fun showTab(id: String, url: String, description: String, autoUnlock: Boolean): Session2
    fun showHelp(): Session2
    fun showTags(data: List<String>): Session2
    fun showFilters(filter: Parcelable?, data: List<Parcelable>, countries: List<Parcelable>): Session2
    fun openCollection(id: String?, position: Int, title: String, url: String?, filter: Parcelable?, image: Parcelable?, data: String?): Session2
    fun showPlayer(collection: Parcelable?, filter: Int, position: String, type: Boolean, data: List<Parcelable>, card: Parcelable?): Session2
    fun showTrailer(): Session2
    fun showProfile(): Session2
    fun showUrl(id: String?): Session2
    fun showPlaylist(subscribe: Boolean, unsubscribe: Parcelable?): Session2
    /**
     * Every parameter has a default (empty strings and false), so openSearch() alone is a valid
     * call. Kotlin does not let overriding implementations redeclare these defaults, so calls
     * through this interface always get them.
     */
    fun openSearch(idPlaylist: String = "", idVideoMoment: String = "", contentId: String = "", namePlaylist: String = "", data1: Boolean = false, data2: Boolean = false): Session2
    fun showActors(movie: Parcelable?): Session2
    fun showRelated(youtube: Parcelable?, vastUrls: String, profile: String, availExternalId: Boolean): Session2
    fun showSubscriptions(): Session2
    fun showDetails(minutes: Parcelable?): Session2
    fun showHome(): Session2
    fun showGenre(data: Parcelable?): Session2
    fun showOffer(data: Parcelable?): Session2
    /**
     * The list itself may be null, which is different from an empty list.
     */
    fun showCarousel(offers: List<Parcelable>?): Session2
    fun showOnboarding(): Session2
    fun showSettings(): Session2
    fun showPromo(): Session2
    fun showFavorites(): Session2
    fun showInfo(): Session2
    fun showCatalog(idPlaylist: String, contentId: String, namePlaylist: String, player: Boolean): Session2

    /**
     * openSearch with its defaults for the arguments not given.
     */
    fun openSearchWithDefaults(idPlaylist: String = "", idVideoMoment: String = ""): Session2 =
        openSearch(idPlaylist, idVideoMoment)
}
