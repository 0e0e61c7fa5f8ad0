package ru.valnovia.apps.viju

/**
 * A benefit line of the offers' general information, as UiOffersGeneralInfo.benefits holds them.
 */
typealias UiOfferInfo = String
