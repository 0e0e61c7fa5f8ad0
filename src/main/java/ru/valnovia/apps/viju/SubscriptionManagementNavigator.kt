package ru.valnovia.apps.viju

import android.net.Uri

/**
 * The subscription info screen's navigator: back through the screen's [router]; the management
 * page of a subscription opens in the browser or store app that handles its link.
 */
class SubscriptionManagementNavigator(private val router: VideoListView) : SubscriptionNavigator {
    override fun back() {
        router.exit()
    }

    override fun openSubscriptionManagement(provider: AuthProvider) {
        val link = when (provider) {
            AuthProvider.GoogleProvider -> GOOGLE_SUBSCRIPTIONS
            AuthProvider.AppleProvider -> APPLE_SUBSCRIPTIONS
            else -> WEB_SUBSCRIPTIONS
        }
        router.openUri(Uri.parse(link))
    }

    companion object {
        const val GOOGLE_SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions"
        const val APPLE_SUBSCRIPTIONS = "https://apps.apple.com/account/subscriptions"

        // The account page of the app's own site.
        const val WEB_SUBSCRIPTIONS = LinkProvider.LINK_SCHEME + "://" + LinkProvider.LINK_HOST + "/account"
    }
}
