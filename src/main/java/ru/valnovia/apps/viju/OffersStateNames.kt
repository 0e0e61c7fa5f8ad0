package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.SharedFlow

/*
 * The names the offers screen's loading lambda (LoadOffersContinuation) uses.
 */

/** The offers the offers screen shows. */
val OfferInfoViewModel.offersState: SharedFlow<List<SubscriptionOffer>> get() = offers

/** The value sent last, or null before the first. */
val <T> SharedFlow<T>.current: T? get() = replayCache.lastOrNull()
