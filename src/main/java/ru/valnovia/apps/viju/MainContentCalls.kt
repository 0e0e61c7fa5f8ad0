package ru.valnovia.apps.viju

/**
 * The main page's calls on its view (VideoMomentRouter), with the argument names the main page
 * uses; each hands on to the view's own call in the same argument order.
 */

/**
 * Opens the player for [videoId]; [seasonId] is set for an episode, whose serial is played.
 */
fun ContentView2.showVideoAction(
    videoId: String,
    contentKind: ContentKind,
    contentTitle: String,
    watchingItem: UiWatchingItem,
    seasonId: String?,
) = showVideoAction(videoId, contentKind, contentTitle, watchingItem, seasonId ?: "")

/**
 * The paywall of content the user may not watch now.
 */
fun ContentView2.showPaywall(contentId: String, contentKind: ContentKind, contentTitle: String) =
    showPaywall(contentId, contentKind, contentTitle)

fun ContentView2.showLink(url: String, title: String, deepLinkPath: String) = showLink(url, title, deepLinkPath)

/**
 * Opens the screen of one subscription offer.
 */
fun ContentView2.open(offer: SubscriptionOffer) = showItem(offer)

/**
 * Opens the payment of [offer]: the offer's own screen, where it is bought.
 */
fun ContentView2.showPayment(offer: SubscriptionOffer) = showItem(offer)
