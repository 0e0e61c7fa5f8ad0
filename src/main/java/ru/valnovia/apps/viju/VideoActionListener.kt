/*
 * Receives offer choice, video selection and removal, retry and clear actions from a screen.
 */
package ru.valnovia.apps.viju

interface VideoActionListener {
    fun onOfferSelected(offer: SubscriptionOffer)

    fun onVideoSelected(video: ContentDetails)

    fun onVideoRemoved(video: ContentDetails)

    fun onRetry()

    fun onClear()
}
