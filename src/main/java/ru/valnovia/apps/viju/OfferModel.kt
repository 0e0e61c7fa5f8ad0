package ru.valnovia.apps.viju

/**
 * A subscription offer as the offers screen receives it in its arguments (the same offers
 * OfferInfoViewModel shows and PaymentMethodScreen pays for).
 */
typealias OfferModel = SubscriptionOffer
