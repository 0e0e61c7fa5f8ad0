/*
 * Submits a loaded offer list to the account view model's offers, then sets the account state back
 * to Idle.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.offer.Offer

class OfferListHandler2(private val viewModel: AccountViewModel) : Function1<List<Offer>, Unit> {
    override fun invoke(offer: List<Offer>) {
        viewModel.offers.submit(offer)
        viewModel.accountState.value = AccountState.Idle
    }
}
