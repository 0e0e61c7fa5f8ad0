package ru.valnovia.apps.viju

/**
 * The payment provider that serves an offer source's offers (Google Play, Payture, ...).
 */
typealias OfferProvider = AuthProvider
