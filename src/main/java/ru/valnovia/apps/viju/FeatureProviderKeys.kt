package ru.valnovia.apps.viju

/*
 * The keys that tell FeatureProvider's keyed AppModule constructors apart; each names what its
 * overload builds and carries nothing.
 */

/** Picks the overload that builds PushRouter. */
class PushRouterKey

/** Picks the overload that builds OfferInfoViewModel. */
class OfferInfoKey

/** Picks the overload that builds TvChannelsViewModel. */
class TvChannelsKey
