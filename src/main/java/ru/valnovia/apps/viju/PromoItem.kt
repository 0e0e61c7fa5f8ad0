package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize

/**
 * Main page promo banner of a subscription offer.
 */
@Parcelize
data class PromoItem(val offer: SubscriptionOffer) : ParcelableItem, ListItem
