package ru.valnovia.apps.viju

interface Navigable : Marker16 {
    val viewModel: BillingApi
    val router: OfferViewModel

    /**
     * Declares no members, so implementing it only marks a type.
     */
    interface Callback {
    }
}
