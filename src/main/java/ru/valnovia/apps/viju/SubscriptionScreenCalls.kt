package ru.valnovia.apps.viju

/**
 * The subscription success screen's close action (toolbar, continue button, back press): the
 * screen closes with its result, as Done does.
 */
fun SubscriptionSuccessViewModel.onCloseClicked() = onDoneClicked()
