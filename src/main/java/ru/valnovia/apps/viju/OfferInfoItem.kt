package ru.valnovia.apps.viju

/**
 * The offers' general information that the offer screen shows beside its offers.
 */
typealias OfferInfoItem = UiOffersGeneralInfo
