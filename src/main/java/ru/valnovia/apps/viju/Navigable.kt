package ru.valnovia.apps.viju

interface Navigable : Marker16 {
    val viewModel: BillingApi
    val router: OfferViewModel

    /** The offers' payment links (OfferRepository), for the card payment. */
    val offerLinks: StringRequest

    /**
     * Declares no members, so implementing it only marks a type.
     */
    interface Callback {
    }
}
