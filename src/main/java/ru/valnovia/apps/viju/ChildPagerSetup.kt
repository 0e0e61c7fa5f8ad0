/*
 * When invoked, shows an AlreadyPaidMessages dialog in the offer fragment's child fragment
 * manager, with positive clicks sent to OfferActionHandler and negative clicks sent to
 * OfferCancelHandler.
 */
package ru.valnovia.apps.viju

internal class ChildPagerSetup(
    private val offerInfoFragment: OfferInfoFragment
) : (Unit) -> Unit {
    override fun invoke(alreadyPay: Unit) {
        val handlerAccept = OfferActionHandler(offerInfoFragment)
        val handlerDecline = OfferCancelHandler(offerInfoFragment)
        val dialogFragment = AlreadyPaidMessages()
            .apply { onPositiveClick = handlerAccept }
            .apply { onNegativeClick = handlerDecline }
        dialogFragment.showChoice(offerInfoFragment.childFragmentManager)
    }
}
