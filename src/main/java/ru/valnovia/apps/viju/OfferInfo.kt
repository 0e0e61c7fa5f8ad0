package ru.valnovia.apps.viju

/**
 * An offer as the screens show it: the model getOfferInfo / toOfferInfo build.
 */
typealias OfferInfo = SubscriptionOffer
