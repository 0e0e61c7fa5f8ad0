package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * Main page offers block: the best offer, all offers found for the user's genres, the id of the
 * user they were loaded for and the user id the load was requested with.
 */
@Parcelize
data class OfferUIModel(
    val offer: SubscriptionOffer?,
    val offers: List<SubscriptionOffer>,
    val userId: String,
    val requestedUserId: String,
) : ParcelableItem
