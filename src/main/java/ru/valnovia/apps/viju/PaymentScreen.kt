package ru.valnovia.apps.viju

/**
 * The payment offers shown at launch to a signed-in user without access. No offers are passed,
 * so the offers screen loads them itself.
 */
class PaymentScreen : FragmentScope {
    override val fragmentProvider: () -> OfferInfoFragment = { OfferInfoFragment() }

    override val key: String = "OfferInfoFragment"
}
