package ru.valnovia.apps.viju

/** An offer to pay for: its tariff, and the offer as the payment method screen takes it. */
class Offer(@JvmField val tariff: Tariff, val model: OfferModel)
