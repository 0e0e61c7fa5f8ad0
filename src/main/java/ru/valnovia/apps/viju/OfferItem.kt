package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * One subscription offer as an item of the main page's offer list.
 */
@Parcelize
data class OfferItem(val offer: SubscriptionOffer) : ParcelableItem
