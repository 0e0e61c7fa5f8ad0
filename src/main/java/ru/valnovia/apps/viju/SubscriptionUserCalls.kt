package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/** The user as the subscription screen follows it ([UserDelegate.getUserFlow]). */
fun UserDelegate.observeUserData(): Flow<UiUser> = getUserFlow()

/** Toolbar back: leaves the subscription screen. */
fun SubscriptionViewModel.back() = navigator.back()

/** The "manage subscription" button: opens management where the subscription was bought. */
fun SubscriptionViewModel.continueClicked() =
    navigator.openSubscriptionManagement(params.subscription.provider)
