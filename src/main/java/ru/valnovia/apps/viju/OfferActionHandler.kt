package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope

/**
 * The already-paid dialog's OK on the offer screen: the store purchase held is turned into the
 * subscription at the backend.
 */
internal class OfferActionHandler(private val fragment: OfferInfoFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) { offerRepository.subscribe(viewModelScope.scopeProvider) }
    }
}

/**
 * The already-paid dialog declined (back, or closed): the store purchase held is left unused and
 * the offer screen stays as it is, for another choice.
 */
internal class OfferCancelHandler(private val fragment: OfferInfoFragment) : () -> Unit {
    override fun invoke() = Unit
}
