package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The payment screen's failures (OfferViewModel.errorEvents): a state sent becomes the screen's
 * state, so the screen shows it.
 */
class PaymentErrorEvents(private val screenState: MutableStateFlow<LoadState>) {

    fun send(state: LoadState) {
        screenState.value = state
    }
}
