package ru.valnovia.apps.viju

import androidx.fragment.app.FragmentActivity

/**
 * The screen's ways out as its view models call them: sign-in, a content's card, the player, the
 * purchase screens and the end of a password change. Implemented by ScreenNavigator over the
 * screen's router.
 */
interface Navigator {

    /** Called by the screen before any navigation, with the activity it runs in. */
    fun attach(activity: FragmentActivity)

    /** Opens the sign-in screen. */
    fun openLogin()

    /** Opens the card of a movie or serial. */
    fun openContentDetails(contentId: String, contentType: ContentType, title: String)

    /** Opens the player for the video at [url] of the moment [id]. */
    fun openPlayer(url: String, id: String)

    /**
     * Opens the full content in the player; for a serial, [episodeId] is the episode to play and
     * [serialTitle] the serial's title.
     */
    fun openContent(
        contentId: String,
        contentType: ContentType,
        title: String,
        position: Long,
        serialTitle: String?,
        episodeId: String?,
    )

    /** Shows the subscriptions that give access, to choose one to buy. */
    fun openSubscriptions(subscriptions: List<*>)

    /** Opens the subscription the user already has that gives access. */
    fun openPurchase(subscription: ContentDetails)

    /**
     * Shows that the password was changed ([title], [action]); [goToAuth] when there is no
     * signed-in [user] and the user goes back to authentication afterwards.
     */
    fun onPasswordChanged(title: String, action: String, user: UiUser?, goToAuth: Boolean)
}
